package com.dallevex.nimo.common.widget.picselector;

import java.util.List;

/**
 * One directory of pictures in the picture selector: its name and absolute path, the picture
 * shown as its cover (the first one found there) and every picture it holds.
 */
public class FolderBean {

    public String name;
    public String path;
    public PictureBean cover;
    public List<PictureBean> pics;
}
