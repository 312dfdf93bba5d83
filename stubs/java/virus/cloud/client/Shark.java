// Stand-in for the cloud antivirus client (not served here): only the members the
// app calls. The service's answers come from the local file of known-bad hashes (virus.cloud.KnownBadHashes);
// a missing file fails the request. Uploads are dropped.
package virus.cloud.client;

import com.dorratia.antivirus.bean.VirusDispatchResponse;

import virus.cloud.KnownBadHashes;

import java.util.List;

public class Shark {
    private static final Shark INSTANCE = new Shark();

    public static Shark get() {
        return INSTANCE;
    }

    public void dispatchVirus(String sha1, DispatchCallback callback) {
        VirusDispatchResponse response;
        String verdicts;
        try {
            verdicts = KnownBadHashes.verdicts(sha1);
            response = KnownBadHashes.response(verdicts);
        } catch (java.io.IOException e) {
            callback.onFailure(new RequestFailException());
            return;
        }
        callback.onSuccess(response, verdicts);
    }

    public void reportInfo(List<String> hashes) {
    }

    public interface DispatchCallback {
        void onSuccess(VirusDispatchResponse response, String result);

        void onFailure(Exception exception);
    }

    public static class RequestFailException extends Exception {
        public RequestFailException() {
            super("the virus look-up failed");
        }
    }
}
