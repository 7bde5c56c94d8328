/*
 * Lists fully qualified class names under a package by three routes: the first two scan the dex of
 * split APKs or of the base APK through DexFile, and the third walks the class loader's resources
 * as directories or jar files. getClassNames drives the resource route, delegating to
 * collectFromFile for file URLs and collectFromJar for jar URLs. Each scan catches its own
 * failures and returns what it had collected, so a partial or empty list does not signal an error.
 * Only getDexClassNames returns null, when the app has no split APKs. Nested classes, whose names
 * contain '$', are dropped by every route except getDexClassNames.
 */
package com.dallevex.nimo.baseapi.util;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/*
 * 用于加载某个包路径下类的工具类
 */
public class ClazzUtils {
    private static final String LOG_TAG = "ClazzUtils";
    private static final String CLASS_SUFFIX = ".class";
    private static final String PACKAGE_SEPARATOR = ".";
    /**
     * Marker that separates the output directory from the package path, for example /classes/ on a
     * Unix-style file system.
     */
    private static final String CLASSES_DIR_MARKER = File.separator + "classes" + File.separator;

    /**
     * 通过dexFile 做searchIndex获取请求包名对应的类名源信息
     *
     * @param context     application上下文
     * @param packageName 请求的包名
     */
    public static List<String> getDexClassNames(Context context, String packageName) {
        List<String> classNames = new ArrayList<>();
        // Only split APK paths are scanned and the base APK is not, so an app without splits gets
        // null rather than an empty list.
        String[] sourcePathList = context.getApplicationInfo().splitSourceDirs;
        if (sourcePathList == null) {
            return null;
        }

        for (String sourcePath : sourcePathList) {
            DexFile file = null;
            try {
                file = new DexFile(sourcePath);
                Enumeration<String> entries = file.entries();
                while (entries.hasMoreElements()) {
                    String fileName = entries.nextElement();
                    // Plain prefix test on dotted names: packageName com.a keeps com.a.Foo,
                    // com.a.sub.Bar and com.a.Foo$1 alike.
                    if (fileName.startsWith(packageName)) {
                        classNames.add(fileName);
                    }
                }
            } catch (IOException e) {
                Log.e(LOG_TAG, "getDexClassNames cannot read " + sourcePath, e);
            } catch (Exception e) {

            } finally {
                // Closed in finally, so each DexFile is released even after a read error; a
                // failing close is ignored.
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException e) {

                    }
                }
            }
        }
        return classNames;
    }

    public static List<String> getClassNamesMatching(Context context, String pkgName) {
        ArrayList<String> classNames = new ArrayList<>();
        try {
            // getPackageCodePath points at the base APK, so classes that live only in split APKs
            // are not seen here.
            String sourcePath = context.getPackageCodePath();
            DexFile dexfile = new DexFile(sourcePath);
            try {
                Enumeration<String> enumeration = dexfile.entries();
                // Matches classes directly in the package only. With pkgName com.a, com.a.Foo
                // passes, while com.a.sub.Foo and com.a.Foo$1 fail because the word-character
                // class admits neither a dot nor '$'.
                String regex = "^" + pkgName + "." + "\\w+$";
                while (enumeration.hasMoreElements()) {
                    String className = enumeration.nextElement().toString();
                    if (className.matches(regex)) {
                        classNames.add(className);
                    }
                }
            } finally {
                // The inner finally closes the dex even when enumeration throws, and the outer
                // catch then returns the names collected so far.
                dexfile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return classNames;
    }

    /*
     * 根据包名，获取类名列表，即普通的方式获取（非searchIndex）
     */
    public static List<String> getClassNames(String packageName, boolean isRecursive) {
        List<String> classNames = new ArrayList<>();
        // Resource lookup needs a slash path, so com.a.b becomes com/a/b.
        String packageDirName = packageName.replaceAll("\\.", "/");
        ClassLoader loader = Thread.currentThread().getContextClassLoader();       //获取当前线程的类装载器
        URL url = null;
        Log.e(LOG_TAG, "getClazzName ");
        try {
            Enumeration<URL> urls = loader.getResources(packageDirName);   //获取一个系统资源路径Enumeration对象
            Log.e(LOG_TAG, "getClazzName urls.hasMoreElements():" + urls.hasMoreElements());
            while (urls.hasMoreElements()) {
                url = urls.nextElement();
                if (url != null) {
                    Log.e(LOG_TAG, "getClazzName path:" + url.toString());
                    String protocol = url.getProtocol();
                    // Only file and jar URLs are handled; a URL with any other protocol is
                    // skipped.
                    if ("file".equals(protocol)) {
                        String path = url.getPath();     //获取资源文件全路径
                        Log.e(LOG_TAG, "getClazzName path:" + path);

                        File file = new File(path);
                        List<String> result = collectFromFile(file, isRecursive);

                        classNames.addAll(result);
                    } else if ("jar".equals(protocol)) {
                        JarFile jarFile = null;
                        try {
                            JarURLConnection jarURLConnection = (JarURLConnection) url.openConnection();     //打开一个jar包的连接
                            jarFile = jarURLConnection.getJarFile();                                         //获取jar包
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // jarFile stays null when the connection fails, and that URL is skipped
                        // rather than aborting the scan.
                        if (jarFile != null) {
                            List<String> result = collectFromJar(jarFile, packageName, isRecursive);
                            classNames.addAll(result);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "getClazzName e:" + e.getMessage());
        }
        return classNames;
    }

    private static List<String> collectFromFile(File file, boolean isRecursive) {
        List<String> classNames = new ArrayList<>();

        if (!file.exists()) {
            return classNames;
        }

        //单个文件
        if (file.isFile()) {
            String filePath = file.getPath();
            if (filePath.endsWith(CLASS_SUFFIX)) {
                filePath = filePath.replace(CLASS_SUFFIX, "");
                // Trace: /out/classes/com/a/Foo.class loses its suffix, the part after the
                // /classes/ marker is com/a/Foo, and separators become dots, giving com.a.Foo.
                String subPath = filePath.substring(filePath.indexOf(CLASSES_DIR_MARKER) + CLASSES_DIR_MARKER.length());
                String className = subPath.replace(File.separator, PACKAGE_SEPARATOR);
                if (-1 == className.indexOf("$")) {
                    classNames.add(className);
                }
            }
            return classNames;
        }

        //目录
        File[] subFiles = file.listFiles();
        if (subFiles != null && subFiles.length > 0) {
            for (File subFile : subFiles) {
                // Recursive mode feeds every child, file or directory, back into this method;
                // otherwise only plain files directly in this directory are read and
                // subdirectories are ignored.
                if (isRecursive) {
                    //递归获取
                    classNames.addAll(collectFromFile(subFile, isRecursive));
                } else {
                    //不进行递归获取，只获取当前目录下的class文件
                    if (subFile.isFile()) {
                        String filePath = subFile.getPath();
                        if (filePath.endsWith(CLASS_SUFFIX)) {
                            filePath = filePath.replace(CLASS_SUFFIX, "");
                            String subPath = filePath.substring(filePath.indexOf(CLASSES_DIR_MARKER) + CLASSES_DIR_MARKER.length());
                            String className = subPath.replace(File.separator, PACKAGE_SEPARATOR);
                            if (-1 == className.indexOf("$")) {
                                classNames.add(className);
                            }
                        }
                    }
                }
            }
        }
        return classNames;
    }

    private static List<String> collectFromJar(JarFile jarFile, String packageName, boolean isRecursive) {
        List<String> classNames = new ArrayList<>();
        Enumeration<JarEntry> jarEntries = jarFile.entries();
        while (jarEntries.hasMoreElements()) {
            JarEntry jarEntry = jarEntries.nextElement();
            String entryName = jarEntry.getName();
            if (entryName.endsWith(CLASS_SUFFIX)) {
                //整理出包名样式
                String className = entryName.replace(CLASS_SUFFIX, "").replace("/", PACKAGE_SEPARATOR);
                if (isRecursive) {
                    //递归获取子包中的类
                    if (className.startsWith(packageName) && -1 == className.indexOf("$")) {
                        classNames.add(className);
                    }
                } else {
                    // Non-recursive mode requires the exact package: com.a.b.Foo has package
                    // com.a.b, and a class name with no dot gets the empty package.
                    int lastDot = className.lastIndexOf(PACKAGE_SEPARATOR);
                    String clazzPkgName = lastDot == -1 ? "" : className.substring(0, lastDot);
                    if (packageName.equals(clazzPkgName) && -1 == className.indexOf("$")) {
                        classNames.add(className);
                    }
                }
            }
        }
        return classNames;
    }

    public static String getPackageName(Class c) {
        String name = c.getName();
        int index = name.lastIndexOf('.');
        // Returns null for a class in the default package. For a.b.Outer$Inner the result is a.b,
        // since the nested part carries no dot.
        return index == -1 ? null : name.substring(0, index);
    }
}
