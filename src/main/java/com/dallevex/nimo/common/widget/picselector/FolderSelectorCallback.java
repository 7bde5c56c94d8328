/*
 * Lets the folder dialog report the tapped row position and its folder.
 */
package com.dallevex.nimo.common.widget.picselector;

public interface FolderSelectorCallback {

    void onFolderSelected(int position, FolderBean folderBean);
}
