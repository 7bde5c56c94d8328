package com.dallevex.nimo.living_room.ui.music

import com.dallevex.nimo.living_room.ui.music.adapter.RecommendMusicListAdapter
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo

/*****
 * 记录对应的ViewHolder
 */
val holderMap =mutableMapOf<String, RecommendMusicListAdapter.RecommendViewHolder>()

/**
 * 下载中的映射
 */
val downloadingMap = mutableMapOf<String, Int>()


/**
 * 已经下载的列表
 */
val downloadedMap = mutableMapOf<String, LocalMusicInfo>() // key is url
