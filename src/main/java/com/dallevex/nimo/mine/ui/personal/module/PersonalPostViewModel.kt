/*
 * Holds LiveData for post, upload-URL and hashtag results, and forwards post, S3 URL and upload
 * requests to a PersonalDynamicModelImpl. publishPost, generateS3Urls and uploadFile return the
 * model's Observables for the caller to subscribe. searchHashTags and loadRecommendHashTags
 * subscribe themselves and push non-null results into their LiveData. Each hashtag request first
 * copies page into the model's lastPosition, so setPage has to be called before a request for it
 * to take effect.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp
import com.calnorel.wup.nimo_buss.HashTagList
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import com.calnorel.wup.nimo_buss.VideoVo
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class PersonalPostViewModel : BaseViewModel() {

    private var model = PersonalDynamicModelImpl()

    private var postResult: MutableLiveData<PostContentToFeedRsp>? = MutableLiveData<PostContentToFeedRsp>();
    private var s3UrlsResult: MutableLiveData<GenerateS3PreSignUrlsRsp>? = MutableLiveData<GenerateS3PreSignUrlsRsp>()
    /**
     * Written only by searchHashTags and loadRecommendHashTags; replacing or nulling one through
     * its setter leaves observers of the old instance without further results.
     */
    private var searchHashTags: MutableLiveData<HashTagList>? = MutableLiveData<HashTagList>()
    private var recommendHashTags: MutableLiveData<HashTagList>? = MutableLiveData<HashTagList>()

    fun getPostResult(): MutableLiveData<PostContentToFeedRsp>? {
        return postResult
    }

    fun setPostResult(result: MutableLiveData<PostContentToFeedRsp>?){
        postResult = result
    }

    fun setS3UrlsResult(result: MutableLiveData<GenerateS3PreSignUrlsRsp>?){
        s3UrlsResult = result
    }

    fun getS3UrlsResult(): MutableLiveData<GenerateS3PreSignUrlsRsp>?{
        return s3UrlsResult;
    }

    fun setSearchHashTags(hashTags: MutableLiveData<HashTagList>?){
        searchHashTags = hashTags;
    }

    fun getSearchHashTags(): MutableLiveData<HashTagList>?{
      return  searchHashTags;
    }

    fun setRecommendHashTags(hashTags: MutableLiveData<HashTagList>?){
        recommendHashTags = hashTags;
    }

    fun getRecommendHashTags(): MutableLiveData<HashTagList>?{
        return  recommendHashTags;
    }

    /**
     * Stays -1 until setPage is called. It is set as the model's lastPosition before each hashtag
     * request.
     */
    private var page = -1
    fun setPage(page:Int){
        this.page = page
    }
    fun getPage():Int{
        return page
    }
    fun publishPost(
        content: String?,
        topic: String?,
        userIds: ArrayList<Long>?,
        imageIds: ArrayList<String>?,
        videoVos: ArrayList<VideoVo>?,
        type:Int? = 0
    ): Observable<PostContentToFeedRsp>?{
        return model?.postContentToFeed(content, topic , userIds, imageIds, videoVos,type)
    }

    fun generateS3Urls(numImages : Int): Observable<GenerateS3PreSignUrlsRsp>? {
        return model?.generateS3PreSignUrls(numImages)
    }

    fun uploadFile(contentResolver: ContentResolver?, s3Url: String, contentType:String?, fileUri: Uri): Observable<String>?{
        return model?.uploadFile(contentResolver,s3Url,contentType,fileUri)
    }

    fun searchHashTags(searchWord : String){
        // Sends -1 until setPage has run.
        model?.lastPosition = page
        val observable = model?.getHashTagList2(searchWord,3);
        observable?.run {
            // No schedulers are set, so results arrive on whatever thread the model's Observable
            // emits on, while assigning LiveData value requires the main thread.
            this.subscribe(Consumer {
                it?.run {
                  searchHashTags?.run {
                      value = it
                  }
                }
            }, Consumer {

            })?.run {
                try {
                    addDisposable(this)
                }catch (e:Throwable){}
            }
        }
    }

    fun loadRecommendHashTags(){
        model?.lastPosition = page
        // The empty search word is the only difference from searchHashTags' request.
        val observable = model?.getHashTagList2("",3);
        observable?.run {
           this.subscribe(Consumer {
                it?.run {
                    recommendHashTags?.run {
                        value = it
                    }
                }
            }, Consumer {

            })?.run {
                try {
                    addDisposable(this)
                }catch (e:Throwable){}
            }
        }
    }

}
