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
package com.dallevex.nimo.common.widget.picselector;

import java.util.List;

/**
 * One folder of the device's pictures as the picture selector lists it: its name and path, the
 * picture shown as its cover (the first one found) and all its pictures.
 */
public class FolderBean {

    public String name;
    public String path;
    public PictureBean cover;
    public List<PictureBean> pics;
}
