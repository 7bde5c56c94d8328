/*
 * Holds one post list entry as sixteen public fields with plain getters and setters, and carries
 * it through the JCE stream classes and Android parcels. writeTo passes each field to the output
 * stream with a number from 0 to 15 in declaration order, and readFrom asks the input stream for
 * the same numbers in the same order, so the two must change together. writeToParcel wraps
 * writeTo's bytes in a parcel, and CREATOR reverses this by building a default instance and
 * calling readFrom on it. equals, hashCode and display each walk the same sixteen fields.
 */
package com.calnorel.wup.nimo_buss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

public class PostListItem extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, java.lang.Cloneable
{
    public  String postId = "" ;

    public  String hashTagId = "" ;

    public  String textContent = "" ;

    /**
     * Unlike the string fields, this list starts null, and writeTo leaves number 3 out while it is
     * null.
     */
    public  java.util.ArrayList<String> imageUrl = null ;

    public  String videoId = "" ;

    public  String authorId = "" ;

    public  String authorName = "" ;

    public  long authorFanCount = 0l ;

    public  long publishTime = 0l ;

    public  int likeCount = 0 ;

    public  int commentCount = 0 ;

    public  String avatarUrl = "" ;

    public  int favor = 0 ;

    public  int publishSource = 0 ;

    public  int postType = 0 ;

    /**
     * Starts null like imageUrl, so writeTo passes number 15 only once a list has been set.
     */
    public  java.util.ArrayList<Integer> postTypeList = null ;

    public PostListItem()
    {
        // Each setter receives the field's own initial value, so a new instance keeps empty
        // strings, zero numbers and null lists; readFrom later passes these current primitive
        // values into its reads.
        setPostId(this.postId);
        setHashTagId(this.hashTagId);
        setTextContent(this.textContent);
        setImageUrl(this.imageUrl);
        setVideoId(this.videoId);
        setAuthorId(this.authorId);
        setAuthorName(this.authorName);
        setAuthorFanCount(this.authorFanCount);
        setPublishTime(this.publishTime);
        setLikeCount(this.likeCount);
        setCommentCount(this.commentCount);
        setAvatarUrl(this.avatarUrl);
        setFavor(this.favor);
        setPublishSource(this.publishSource);
        setPostType(this.postType);
        setPostTypeList(this.postTypeList);
    }

    /**
     * Every argument is stored through its setter without checks, so null strings or lists are
     * kept as given and writeTo then skips them.
     */
    public PostListItem(String postId, String hashTagId, String textContent, java.util.ArrayList<String> imageUrl, String videoId, String authorId, String authorName, long authorFanCount, long publishTime, int likeCount, int commentCount, String avatarUrl, int favor, int publishSource, int postType, java.util.ArrayList<Integer> postTypeList)
    {
        setPostId(postId);
        setHashTagId(hashTagId);
        setTextContent(textContent);
        setImageUrl(imageUrl);
        setVideoId(videoId);
        setAuthorId(authorId);
        setAuthorName(authorName);
        setAuthorFanCount(authorFanCount);
        setPublishTime(publishTime);
        setLikeCount(likeCount);
        setCommentCount(commentCount);
        setAvatarUrl(avatarUrl);
        setFavor(favor);
        setPublishSource(publishSource);
        setPostType(postType);
        setPostTypeList(postTypeList);
    }

    public String getPostId()
    {
        return this.postId;
    }

    public void setPostId(String postId)
    {
        this.postId = postId;
    }

    public String getHashTagId()
    {
        return this.hashTagId;
    }

    public void setHashTagId(String hashTagId)
    {
        this.hashTagId = hashTagId;
    }

    public String getTextContent()
    {
        return this.textContent;
    }

    public void setTextContent(String textContent)
    {
        this.textContent = textContent;
    }

    public java.util.ArrayList<String> getImageUrl()
    {
        return this.imageUrl;
    }

    public void setImageUrl(java.util.ArrayList<String> imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getVideoId()
    {
        return this.videoId;
    }

    public void setVideoId(String videoId)
    {
        this.videoId = videoId;
    }

    public String getAuthorId()
    {
        return this.authorId;
    }

    public void setAuthorId(String authorId)
    {
        this.authorId = authorId;
    }

    public String getAuthorName()
    {
        return this.authorName;
    }

    public void setAuthorName(String authorName)
    {
        this.authorName = authorName;
    }

    public long getAuthorFanCount()
    {
        return this.authorFanCount;
    }

    public void setAuthorFanCount(long authorFanCount)
    {
        this.authorFanCount = authorFanCount;
    }

    public long getPublishTime()
    {
        return this.publishTime;
    }

    public void setPublishTime(long publishTime)
    {
        this.publishTime = publishTime;
    }

    public int getLikeCount()
    {
        return this.likeCount;
    }

    public void setLikeCount(int likeCount)
    {
        this.likeCount = likeCount;
    }

    public int getCommentCount()
    {
        return this.commentCount;
    }

    public void setCommentCount(int commentCount)
    {
        this.commentCount = commentCount;
    }

    public String getAvatarUrl()
    {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public int getFavor()
    {
        return this.favor;
    }

    public void setFavor(int favor)
    {
        this.favor = favor;
    }

    public int getPublishSource()
    {
        return this.publishSource;
    }

    public void setPublishSource(int publishSource)
    {
        this.publishSource = publishSource;
    }

    public int getPostType()
    {
        return this.postType;
    }

    public void setPostType(int postType)
    {
        this.postType = postType;
    }

    public java.util.ArrayList<Integer> getPostTypeList()
    {
        return this.postTypeList;
    }

    public void setPostTypeList(java.util.ArrayList<Integer> postTypeList)
    {
        this.postTypeList = postTypeList;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals a PostListItem even
        // with identical fields; a null argument gives false.
        if (null == o || getClass() != o.getClass())
        {
            return false;
        }
        PostListItem t = (PostListItem) o;
        // All sixteen fields are paired through JceUtil.a and the && chain stops at the first pair
        // that yields false; hashCode must cover the same fields so that equal objects hash alike.
        return (
                JceUtil.a(this.postId, t.postId)
                && JceUtil.a(this.hashTagId, t.hashTagId)
                && JceUtil.a(this.textContent, t.textContent)
                && JceUtil.a(this.imageUrl, t.imageUrl)
                && JceUtil.a(this.videoId, t.videoId)
                && JceUtil.a(this.authorId, t.authorId)
                && JceUtil.a(this.authorName, t.authorName)
                && JceUtil.a(this.authorFanCount, t.authorFanCount)
                && JceUtil.a(this.publishTime, t.publishTime)
                && JceUtil.a(this.likeCount, t.likeCount)
                && JceUtil.a(this.commentCount, t.commentCount)
                && JceUtil.a(this.avatarUrl, t.avatarUrl)
                && JceUtil.a(this.favor, t.favor)
                && JceUtil.a(this.publishSource, t.publishSource)
                && JceUtil.a(this.postType, t.postType)
                && JceUtil.a(this.postTypeList, t.postTypeList)
        );
    }

    @Override
    public int hashCode()
    {
        int result = 1;
        // Folds with a multiplier of 31 starting from 1: if JceUtil.a gives p for postId and h for
        // hashTagId, the value is 31 + p after this step and 961 + 31p + h after the next; int
        // overflow wraps silently.
        result = 31 * result + JceUtil.a(this.postId);
        result = 31 * result + JceUtil.a(this.hashTagId);
        result = 31 * result + JceUtil.a(this.textContent);
        result = 31 * result + JceUtil.a(this.imageUrl);
        result = 31 * result + JceUtil.a(this.videoId);
        result = 31 * result + JceUtil.a(this.authorId);
        result = 31 * result + JceUtil.a(this.authorName);
        result = 31 * result + JceUtil.a(this.authorFanCount);
        result = 31 * result + JceUtil.a(this.publishTime);
        result = 31 * result + JceUtil.a(this.likeCount);
        result = 31 * result + JceUtil.a(this.commentCount);
        result = 31 * result + JceUtil.a(this.avatarUrl);
        result = 31 * result + JceUtil.a(this.favor);
        result = 31 * result + JceUtil.a(this.publishSource);
        result = 31 * result + JceUtil.a(this.postType);
        result = 31 * result + JceUtil.a(this.postTypeList);
        return result;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // If super.clone() throws CloneNotSupportedException, the empty catch leaves o null
            // and clone returns null rather than throwing.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
    {
        // Reference fields are passed only when non-null, so a null field leaves its number out
        // entirely; the primitive fields numbered 7 to 10 and 12 to 14 are always passed.
        if(null != this.postId) 
        {
            _os.c(postId,0);
        }
        if(null != this.hashTagId) 
        {
            _os.c(hashTagId,1);
        }
        if(null != this.textContent) 
        {
            _os.c(textContent,2);
        }
        if(null != this.imageUrl) 
        {
            _os.a(imageUrl,3);
        }
        if(null != this.videoId) 
        {
            _os.c(videoId,4);
        }
        if(null != this.authorId) 
        {
            _os.c(authorId,5);
        }
        if(null != this.authorName) 
        {
            _os.c(authorName,6);
        }
        _os.a(authorFanCount,7);
        _os.a(publishTime,8);
        _os.a(likeCount,9);
        _os.a(commentCount,10);
        if(null != this.avatarUrl) 
        {
            _os.c(avatarUrl,11);
        }
        _os.a(favor,12);
        _os.a(publishSource,13);
        _os.a(postType,14);
        if(null != this.postTypeList) 
        {
            _os.a(postTypeList,15);
        }
    }

    /**
     * Static, so it is shared by every instance; it is built on the first readFrom as a
     * one-element list holding an empty string and handed to the input stream along with number 3.
     */
    static java.util.ArrayList<String> cache_imageUrl;

    /**
     * Built the same way for number 15, holding a single Integer 0, and reused by every later read
     * once set.
     */
    static java.util.ArrayList<Integer> cache_postTypeList;

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {

        // Strings pass only their number and false, while primitives also pass the field's current
        // value, which right after the no-argument constructor is 0.
        this.setPostId(_is.a(0, false));
        this.setHashTagId(_is.a(1, false));
        this.setTextContent(_is.a(2, false));
		// Creates the cache once per class load, before the call below that receives it.
		if (cache_imageUrl == null) {
			cache_imageUrl = new java.util.ArrayList<String>();
			cache_imageUrl.add("");
		}
        // The cast to ArrayList<String> is unchecked at run time because of generic erasure.
        this.setImageUrl((java.util.ArrayList<String>) (_is.a(cache_imageUrl, 3, false)));
        this.setVideoId(_is.a(4, false));
        this.setAuthorId(_is.a(5, false));
        this.setAuthorName(_is.a(6, false));
        this.setAuthorFanCount(_is.a(this.authorFanCount, 7, false));
        this.setPublishTime(_is.a(this.publishTime, 8, false));
        this.setLikeCount(_is.a(this.likeCount, 9, false));
        this.setCommentCount(_is.a(this.commentCount, 10, false));
        this.setAvatarUrl(_is.a(11, false));
        this.setFavor(_is.a(this.favor, 12, false));
        this.setPublishSource(_is.a(this.publishSource, 13, false));
        this.setPostType(_is.a(this.postType, 14, false));
		if (cache_postTypeList == null) {
			cache_postTypeList = new java.util.ArrayList<Integer>();
			Integer defaultPostType = Integer.valueOf(0);
			cache_postTypeList.add(defaultPostType);
		}
        this.setPostTypeList((java.util.ArrayList<Integer>) (_is.a(cache_postTypeList, 15, false)));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // One JceDisplayer wraps the caller's builder and level, then every field is passed with
        // its name in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.postId, "postId");
        _ds.a(this.hashTagId, "hashTagId");
        _ds.a(this.textContent, "textContent");
        _ds.a(this.imageUrl, "imageUrl");
        _ds.a(this.videoId, "videoId");
        _ds.a(this.authorId, "authorId");
        _ds.a(this.authorName, "authorName");
        _ds.a(this.authorFanCount, "authorFanCount");
        _ds.a(this.publishTime, "publishTime");
        _ds.a(this.likeCount, "likeCount");
        _ds.a(this.commentCount, "commentCount");
        _ds.a(this.avatarUrl, "avatarUrl");
        _ds.a(this.favor, "favor");
        _ds.a(this.publishSource, "publishSource");
        _ds.a(this.postType, "postType");
        _ds.a(this.postTypeList, "postTypeList");
    }

    @Override
    public int describeContents() {
        // The parcel carries only a plain byte array, with no file descriptors, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        // Serializes through writeTo into a fresh stream and writes the resulting byte array as a
        // single parcel entry; the flags argument i is not read.
        com.duowan.taf.jce.JceOutputStream jce_out = new com.duowan.taf.jce.JceOutputStream();

        writeTo(jce_out);

        byte bytes[] = jce_out.b();

        parcel.writeByteArray(bytes);
    }

    /**
     * Reverses writeToParcel: createByteArray reads back the array that writeByteArray wrote,
     * jce_in.a receives it, and readFrom fills a default instance.
     */
    public static final android.os.Parcelable.Creator<PostListItem> CREATOR = new android.os.Parcelable.Creator<PostListItem>() {
        @Override
        public PostListItem createFromParcel(android.os.Parcel arg0) {
            byte bytes[] = arg0.createByteArray();

            com.duowan.taf.jce.JceInputStream jce_in = new com.duowan.taf.jce.JceInputStream();

            jce_in.a(bytes);

            // Constructed before readFrom so that the primitive reads start from the constructor's
            // zero values.
            PostListItem ret = new PostListItem();

            ret.readFrom(jce_in);

            return ret;
        }

        @Override
        public PostListItem[] newArray(int size) {
            // Every slot of the new array is null.
            return new PostListItem[size];
        }
    };

    /**
     * Returns a fixed dotted name that differs from fullClassName, which spells out this class's
     * Java package and name.
     */
    public String className() { return "NimoBuss.PostListItem"; }

    public String fullClassName() { return "com.calnorel.wup.nimo_buss.PostListItem"; }

};
