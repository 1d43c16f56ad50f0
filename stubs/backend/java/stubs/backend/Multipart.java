// Part of the backend stand-in server (stubs/backend), written because the app's backend is not served here.
// Reads a multipart/form-data body (the avatar upload) into its parts. The boundary comes from any Content-Type
// header that carries one, else from the body's first line (the app may send two Content-Type headers).
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    record Part(String name, String filename, String contentType, byte[] bytes) {}

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");
    private static final byte[] CRLF = {'\r', '\n'}, HEADERS_END = {'\r', '\n', '\r', '\n'};

    private Multipart() {}

    /** Parts by field name (the first part of a name wins); empty if the body is not multipart. */
    static Map<String, Part> parse(List<String> contentTypes, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String boundary = null;
        for (String ct : contentTypes) {
            Matcher m = BOUNDARY.matcher(ct);
            if (m.find()) boundary = m.group(1).trim();
        }
        if (boundary == null && body.length > 2 && body[0] == '-' && body[1] == '-') {
            int end = indexOf(body, CRLF, 0);
            if (end > 2) boundary = new String(body, 2, end - 2, StandardCharsets.ISO_8859_1);
        }
        if (boundary == null) return parts;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2;
            int headersEnd = indexOf(body, HEADERS_END, start);
            if (headersEnd < 0) break;
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String disposition = headers.lines().filter(l -> l.toLowerCase().startsWith("content-disposition:")).findFirst().orElse("");
            Matcher name = NAME.matcher(disposition.substring(Math.min(disposition.length(), disposition.indexOf(':') + 1)));
            if (name.find()) {
                Matcher file = FILENAME.matcher(disposition), type = TYPE.matcher(headers);
                parts.putIfAbsent(name.group(1), new Part(name.group(1), file.find() ? file.group(1) : null, type.find() ? type.group(1) : null, content));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
