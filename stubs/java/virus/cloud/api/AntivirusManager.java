// Stand-in for the cloud antivirus client (not served here): only the members the
// app calls. The service's answers come from the local file of known-bad hashes (virus.cloud.KnownBadHashes);
// a missing file fails the look-up with an IOException. Uploads are dropped.
package virus.cloud.api;

import com.dorratia.antivirus.bean.VirusDispatchResponse;

import virus.cloud.KnownBadHashes;

import java.util.List;

public class AntivirusManager {
    private static final AntivirusManager INSTANCE = new AntivirusManager();

    public static AntivirusManager getInstance() {
        return INSTANCE;
    }

    public void scanHash(String sha1, ScanCallback callback) {
        VirusDispatchResponse response;
        String verdicts;
        try {
            verdicts = KnownBadHashes.verdicts(sha1);
            response = KnownBadHashes.response(verdicts);
        } catch (java.io.IOException e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(response, verdicts);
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
