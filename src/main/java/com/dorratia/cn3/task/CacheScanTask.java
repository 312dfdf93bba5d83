package com.dorratia.cn3.task;

import android.os.AsyncTask;
import android.util.Log;

import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheScanTask extends AsyncTask<Object, Integer, Boolean> {

    public interface ScanCallback {

        /**
         * 匹配到文件
         */
        void onFileFound(File file);

        /**
         * 扫描完成
         */
        void onScanFinished(ScanCleanBean.ChatBean chatBean, Map<String, List<FileBean>> news);

    }

    private ScanCallback listener;
    /**
     * Static, so every instance polls the same flag and a cancel stops any scan in progress.
     * doInBackground and onPostExecute reset it to false, and onCancelled sets it to true.
     */
    public static boolean cancelRequested;
    /**
     * Category key to the files found for it. Categories that share a key append to one list.
     */
    private Map<String, List<FileBean>> results;
    private boolean running ;

    private ScanCleanBean.ChatBean chatBean ;

    public CacheScanTask(ScanCallback listener) {
        this.listener = listener;
        results = new HashMap<>();
    }

    /**
     * Sum of file.length() for every file collected across all categories, read through
     * getScannedSize.
     */
    private long scannedSize;

    /**
     * 查找匹配指定中间路径的文件夹
     *
     * @param root        根目录
     * @param middlePath  中间路径
     * @return 匹配到的文件夹路径
     */
    private List<String> findMatchingDirs(File root, String middlePath) {
        List<String> matchingDirs = new ArrayList<>();
        // If root cannot be listed, listFiles returns null and the loop throws. The caller's
        // per-path catch then skips that path.
        File[] subDirs = root.listFiles();
        for (File subDir : subDirs) {
            if (cancelRequested) {
                break;
            }
            if (subDir.isDirectory()) {
                // For example, root "/sdcard/Android/" with middlePath "/cache" keeps
                // "/sdcard/Android/x/cache" for each child directory x where that path exists.
                String matchingPath = subDir.getAbsolutePath() + middlePath;
                File matchingDir = new File(matchingPath);
                if (matchingDir.exists()) {
                    matchingDirs.add(matchingPath);
                }
            }
        }
        return matchingDirs;
    }

    /**
     * 遍历文件夹获取所有文件
     *
     * @param directory 指定文件夹
     */
    private void collectFiles(File directory,ScanCleanBean.ChatBean.CategoryBean categoryBean ,List<FileBean> cleanBeans) {

        // A plain file becomes a one-element array, so a configured path may name a single file as
        // well as a directory.
        File[] fileArray = directory.isFile() ? new File[]{directory} : directory.listFiles();
        if (fileArray == null) {
            return;
        }
        for (File file : fileArray) {
            if (cancelRequested) {
                break;
            }
            if (file.isDirectory()) {
                collectFiles(file,categoryBean,cleanBeans);
            } else {
                //存储
                FileBean cleanBean = new FileBean();
                cleanBean.setFileSize( file.length()  ) ;
                cleanBean.setFilePath( file.getAbsolutePath() );
                cleanBean.setName( file.getName() );
                // lastModified returns 0 when the time is unknown, so the current time is used
                // instead.
                cleanBean.setUpdateDate( file.lastModified() <= 0 ? System.currentTimeMillis() : file.lastModified() );
                cleanBeans.add( cleanBean ) ;
                //统计
                categoryBean.setTotalSize( categoryBean.getTotalSize() + file.length() );
                scannedSize +=  file.length() ;
                //匹配到文件
                if (listener != null){
                    listener.onFileFound(file);
                }
            }
        }
    }


    public long getScannedSize() {
        return scannedSize;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // A cancelled task reports nothing; onCancelled has already dropped the listener.
        if (isCancelled()){
            return;
        }
        running = false;
        /* 恢复状态 */
        if (cancelRequested){
            cancelRequested = false;
        }
        super.onPostExecute(aBoolean);
        if (listener != null) {
            listener.onScanFinished(chatBean,results);
            // The listener is cleared so onScanFinished fires at most once.
            listener = null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        Log.d("--->", "onProgressUpdate: " + values[0] );
    }
    /* 正在扫描且未请求取消 */
    public boolean isRunning() {
        return running && !cancelRequested;
    }

    @Override
    protected Boolean doInBackground(Object... objects) {
        if (isCancelled()) {
            return false;
        }
        try {
            running = true;
            // Clears a flag left by an earlier cancel so it cannot stop this scan.
            cancelRequested = false;
            String rootPath = (String) objects[0];
            chatBean = (ScanCleanBean.ChatBean) objects[1 ];
            // The copy keeps the same order, so index i also selects the same CategoryBean from
            // chatBean.getCategory() when collectFiles is called below.
            List<ScanCleanBean.ChatBean.CategoryBean> categoryBeans = new ArrayList<>( chatBean.getCategory() );
            for (int i = 0; i < categoryBeans.size(); i++) {
                if (cancelRequested) {
                    break;
                }
                ScanCleanBean.ChatBean.CategoryBean categoryBean  = categoryBeans.get( i ) ;
                List<FileBean> cleanBeans ;
                // Reuses an existing list when an earlier category had the same key.
                if(results.get( categoryBean.getKey() ) == null){
                    cleanBeans = new ArrayList<>() ;
                }else {
                    cleanBeans  = results.get( categoryBean.getKey() ) ;
                }
                List<String> paths = categoryBean.getPaths();
                for (String path :paths) {
                    if (cancelRequested) {
                        break;
                    }
                    try {
                        /* 路径中含有通配的中间目录 */
                        if (path.contains("/*/")) {
                            String[] pathParts = path.split("\\*");
                            String prefixPath = pathParts[0];
                            String middlePath = pathParts[1];
                            /* 在指定文件夹下查找含有指定中间路径的子文件夹 */
                            File prefixFile = new File( rootPath + prefixPath );
                            List<String> matchingDirs = findMatchingDirs(prefixFile, middlePath);
                            for (String dirPath : matchingDirs) {
                                File dir = new File(dirPath);
                                // A match is scanned only if it has a nonzero length as well as
                                // being a file or directory, so empty files are skipped.
                                if (dir.length() > 0 && (dir.isDirectory() || dir.isFile() ) ) {
                                    //指定类别下的指定文件夹进行文件扫描
                                    collectFiles(dir, chatBean.getCategory().get( i ),cleanBeans );
                                }
                            }
                        } else {
                            File dir = new File(rootPath + path);
                            if ( dir.length() > 0  && (dir.isDirectory() || dir.isFile() )   ) {
                                //指定类别下的指定文件夹进行文件扫描
                                collectFiles(dir, chatBean.getCategory().get( i ),cleanBeans );
                            }

                        }
                    } catch (Exception e) {
                    }finally {
                        // Runs even when the path threw, so files collected before the failure
                        // stay in the results.
                        results.put( categoryBean.getKey()  ,cleanBeans ) ;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            // Reached for failures outside the per-path try, such as bad arguments, and yields
            // false.
            running = false;
        }
        return false;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        running = false;
        /* 恢复状态 */
        if (!cancelRequested) {
            // Setting the shared flag makes the loops of any running instance break out.
            cancelRequested = true;
        }
        if (listener != null){
            listener =  null;
        }
    }
}
