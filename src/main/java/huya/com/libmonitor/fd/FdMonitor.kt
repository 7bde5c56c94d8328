/*
 * Walks this process's /proc fd directory and logs, under tag prefix fdMonitor, three reports: the
 * count of descriptors whose resolved name contains keyWorld, a line for each descriptor, and a
 * summary. The summary holds the limit, the total in use, and descriptor types held more than
 * once, most common first. Resolving names, the limit and content dumps are left to FDDumpBridge.
 */
package huya.com.libmonitor.fd

import android.os.Process
import android.util.Log
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Logs the open file descriptors of this process, counting those whose path contains [keyWorld]
 */
fun printFdInfo(keyWorld: String = "dmabuf") {
    try {
        // Each entry in /proc/<pid>/fd stands for one open descriptor, so the entry count is the
        // number in use.
        var path = "/proc/" + Process.myPid() + "/fd"
        val pathDir = File(path)
        if (!pathDir.exists()) {
            return
        }
        // listFiles gives null when the directory can't be read, and the function then logs
        // nothing.
        if (pathDir.listFiles() == null) {
            return
        }
        val maxNum = FDDumpBridge.getFDLimit()
        val stringBuffer = StringBuilder()
        val fileList = pathDir.listFiles()
        stringBuffer.append("fd-Limit:{${maxNum}}\n")
        stringBuffer.append("fd-total-used:${fileList?.size}\n")
        val stringBufferInfo = StringBuilder()
        stringBufferInfo.append("=======================================================\n")

        val countFdMap: MutableMap<String, Int> = HashMap()
        var countDmaBuf = 0
        fileList?.forEach { pathFile ->
            val filePath = pathFile.absolutePath
            val file = FDDumpBridge.getFdPathName(filePath)
            if (file.contains(keyWorld)) {
                FDDumpBridge.printFdFileContent(pathFile.name, file)
                countDmaBuf++
            }
            stringBufferInfo.append("onCreate: path = ${pathFile.absolutePath}  file = $file\n")
            // Names with a colon are grouped by the part before it, so "socket:[123]" and
            // "socket:[456]" count as "socket":2. Names containing anon_inode, and plain file
            // paths, are keyed by the whole name.
            if (file.contains(":") && !file.contains("anon_inode")) {
                val splitFile = file.split(":")
                if (countFdMap.containsKey(splitFile[0])) {
                    countFdMap[splitFile[0]] = countFdMap.getValue(splitFile[0]) + 1
                } else {
                    countFdMap[splitFile[0]] = 1
                }
            } else {
                if (countFdMap.containsKey(file)) {
                    countFdMap[file] = countFdMap.getValue(file) + 1
                } else {
                    countFdMap[file] = 1
                }
            }

        }
        // Value descending order
        val sortedEntries: List<Map.Entry<String, Int>> = ArrayList(countFdMap.entries)
        Collections.sort(sortedEntries) { o1, o2 -> o2.value.compareTo(o1.value) }
        // Keys seen only once are left out of the summary.
        val commitList = sortedEntries.filter { it.value > 1 }
        commitList.forEach {
            stringBuffer.append("${it.key}:${it.value}\n")
        }
        stringBufferInfo.append("=======================================================\n")
        Log.e("fdMonitor-${keyWorld}", "count:$countDmaBuf")
        Log.e("fdMonitor-detail", "\n$stringBufferInfo")
        Log.e("fdMonitor-info", "$stringBuffer")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
