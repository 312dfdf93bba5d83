// Stand-in for the cloud antivirus client (not served here; PROJECT.md decision 5): only the members the
// app calls. There is no cloud service, so every look-up reports "no result" and the app treats the
// package as clean; uploads are dropped.
package virus.cloud.api;

import com.dorratia.antivirus.bean.VirusDispatchResponse;

import java.util.List;

public class AntivirusManager {
    private static final AntivirusManager INSTANCE = new AntivirusManager();

    public static AntivirusManager getInstance() {
        return INSTANCE;
    }

    public void scanHash(String sha1, ScanCallback callback) {
        callback.onError(new NoResultException());
    }

    public void uploadHashes(List<String> hashes) {
    }

    public interface ScanCallback {
        void onSuccess(VirusDispatchResponse response, String name);

        void onError(Exception e);
    }

    public static class NoResultException extends Exception {
        public NoResultException() {
            super("no result (stand-in cloud client)");
        }
    }
}
