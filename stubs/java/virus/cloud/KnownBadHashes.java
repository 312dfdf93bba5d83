// Part of the stand-in for the cloud antivirus client (the cloud service is not here): the
// service's answers come from a local JSON file of known-bad hashes, named by the system property
// "virus.cloud.hashes". The file maps each SHA-1 to its engines' verdicts, e.g.
// {"<sha1>": {"EngineA": "Trojan.X", "EngineB": "safe"}}. A hash in the file is reported with its
// verdicts (each verdict other than "safe" is a positive), a hash not in it is clean, and a missing file
// is a failed look-up.
package virus.cloud;

import com.dorratia.antivirus.bean.VirusDispatchResponse;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

public final class KnownBadHashes {
    public static final String FILE_PROPERTY = "virus.cloud.hashes";

    private KnownBadHashes() {
    }

    /** The engines' verdicts for [sha1] as a JSON object text, "{}" for a clean hash. */
    public static String verdicts(String sha1) throws IOException {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no known-bad hash file (" + FILE_PROPERTY + ")");
        }
        try {
            JSONObject known = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            JSONObject scans = known.optJSONObject(sha1.toLowerCase());
            return scans == null ? "{}" : scans.toString();
        } catch (org.json.JSONException e) {
            throw new IOException("bad known-bad hash file", e);
        }
    }

    /** The service's response for the engines' [verdicts]. */
    public static VirusDispatchResponse response(String verdicts) throws IOException {
        try {
            JSONObject scans = new JSONObject(verdicts);
            VirusDispatchResponse.DataBean.MultienginesBean engines = new VirusDispatchResponse.DataBean.MultienginesBean();
            int positives = 0;
            for (Iterator<String> names = scans.keys(); names.hasNext(); ) {
                String verdict = scans.getString(names.next());
                if (!"safe".equalsIgnoreCase(verdict)) {
                    positives++;
                    engines.setMalware_type(verdict);
                }
            }
            engines.setPositives(positives);
            engines.setTotal(scans.length());
            engines.setIs_white(positives == 0);
            VirusDispatchResponse.DataBean data = new VirusDispatchResponse.DataBean();
            data.setMultiengines(engines);
            VirusDispatchResponse response = new VirusDispatchResponse();
            response.setData(data);
            response.setResponse_code(1);
            return response;
        } catch (org.json.JSONException e) {
            throw new IOException("bad verdicts", e);
        }
    }
}
