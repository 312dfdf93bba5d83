// Stand-in for the cloud antivirus client (not served here; PROJECT.md decision 5): only the members the
// app calls. There is no cloud service, so every look-up reports "no result" and the app treats the
// package as clean; uploads are dropped.
package virus.cloud.client;

import com.dorratia.antivirus.bean.VirusDispatchResponse;

import java.util.List;

public class Shark {
    private static final Shark INSTANCE = new Shark();

    public static Shark get() {
        return INSTANCE;
    }

    public void dispatchVirus(String sha1, DispatchCallback callback) {
        callback.onFailure(new RequestFailException());
    }

    public void reportInfo(List<String> hashes) {
    }

    public interface DispatchCallback {
        void onSuccess(VirusDispatchResponse response, String result);

        void onFailure(Exception exception);
    }

    public static class RequestFailException extends Exception {
        public RequestFailException() {
            super("no result (stand-in cloud client)");
        }
    }
}
