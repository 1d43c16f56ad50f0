// Part of the backend stand-in server (stubs/backend), written because the app's backend is not served here.
// Draws the captcha PNG and placeholder pictures with java.awt in headless mode. Glyphs come from a small
// built-in 5x7 bitmap font, so no system font is needed.
package stubs.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Images {
    static { System.setProperty("java.awt.headless", "true"); }

    /** Captcha characters: digits and capitals without the look-alikes 0, 1, I and O. */
    static final String ALPHABET = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    /** 5x7 glyphs of ALPHABET, in order: seven rows each, two hex digits a row, bit 4 = leftmost pixel. */
    private static final String[] GLYPHS = {
        "0E11010204081F", "1F02040201110E", "02060A121F0202", "1F101E0101110E", // 2 3 4 5
        "0608101E11110E", "1F010204080808", "0E11110E11110E", "0E11110F01020C", // 6 7 8 9
        "0E11111F111111", "1E11111E11111E", "0E11101010110E", "1C12111111121C", // A B C D
        "1F10101E10101F", "1F10101E101010", "0E11101711110F", "1111111F111111", // E F G H
        "0702020202120C", "11121418141211", "1010101010101F", "111B1515111111", // J K L M
        "11111915131111", "1E11111E101010", "0E11111115120D", "1E11111E141211", // N P Q R
        "0F10100E01011E", "1F040404040404", "1111111111110E", "11111111110A04", // S T U V
        "1111111515150A", "11110A040A1111", "1111110A040404", "1F01020408101F", // W X Y Z
    };

    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.\\w+$");
    private static final Map<String, byte[]> placeholders = new ConcurrentHashMap<>();

    private Images() {}

    static String randomText(Random random, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        return sb.toString();
    }

    /** A 120x44 PNG showing text (characters of ALPHABET), tilted, over noise lines and dots. */
    static byte[] captcha(String text, Random random) {
        int w = 120, h = 44, scale = 4;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235 + random.nextInt(20), 235 + random.nextInt(20), 235 + random.nextInt(20)));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 6; i++) {
            g.setColor(randomColor(random, 120, 200));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        int step = w / (text.length() + 1);
        for (int i = 0; i < text.length(); i++) {
            int glyph = ALPHABET.indexOf(Character.toUpperCase(text.charAt(i)));
            if (glyph < 0) continue;
            int x = step / 2 + i * step + random.nextInt(6), y = 6 + random.nextInt(6);
            AffineTransform saved = g.getTransform();
            g.rotate(Math.toRadians(random.nextInt(31) - 15), x + 2.5 * scale, y + 3.5 * scale);
            g.setColor(randomColor(random, 20, 110));
            String rows = GLYPHS[glyph];
            for (int row = 0; row < 7; row++) {
                int bits = Integer.parseInt(rows.substring(row * 2, row * 2 + 2), 16);
                for (int col = 0; col < 5; col++) {
                    if ((bits & (0x10 >> col)) != 0) g.fillRect(x + col * scale, y + row * scale, scale, scale);
                }
            }
            g.setTransform(saved);
        }
        for (int i = 0; i < 60; i++) {
            g.setColor(randomColor(random, 100, 220));
            g.fillRect(random.nextInt(w), random.nextInt(h), 1, 1);
        }
        g.dispose();
        return png(img);
    }

    /**
     * A plain picture for a path with no stored file: a size hint "_WxH" before the extension sets its size
     * (else 120x120), and the path chooses its colour, so the same path always gives the same picture.
     */
    static byte[] placeholder(String path) {
        return placeholders.computeIfAbsent(path, p -> {
            int w = 120, h = 120;
            Matcher m = SIZE.matcher(p);
            if (m.find()) {
                w = Math.max(1, Math.min(2000, Integer.parseInt(m.group(1))));
                h = Math.max(1, Math.min(2000, Integer.parseInt(m.group(2))));
            }
            Random random = new Random(p.hashCode());
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            Color base = randomColor(random, 90, 220);
            g.setColor(base);
            g.fillRect(0, 0, w, h);
            g.setColor(base.brighter());
            g.fillOval(w / 4, h / 4, w / 2, h / 2);
            g.setColor(base.darker());
            g.drawRect(0, 0, w - 1, h - 1);
            g.dispose();
            return png(img);
        });
    }

    private static Color randomColor(Random random, int from, int to) {
        return new Color(from + random.nextInt(to - from), from + random.nextInt(to - from), from + random.nextInt(to - from));
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
