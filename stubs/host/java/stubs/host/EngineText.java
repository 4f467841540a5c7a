/*
 * Parses the engine's call arguments and formats its reply payloads as text, and provides the
 * spherical geometry helpers used alongside them. parseArgs moves one shared cursor along the
 * text, and value() recurses into quoted strings (with backslash escapes), [lists] and {key:value}
 * maps. A bare token becomes a Boolean for yes or no, a Double if it looks numeric and contains a
 * dot, a Long if it looks numeric without one, and a String otherwise. write works the other way:
 * Strings are quoted, Bare text is written unquoted, doubles get six decimals and null map values
 * are left out. distance, bearing and offset treat the earth as a sphere of radius 6371008.8
 * metres.
 */
package stubs.host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in helper for the native engine "cor3" (libmi9): reads the argument text of an engine call
 * line and writes reply payloads in the engine's text form, plus the small geo maths the engine
 * stand-in needs. Used only by {@link EngineDispatcher}.
 */
final class EngineText {

    /** A value written bare (no quotes): names, ids, status names, the point tag C. */
    static final class Bare {
        final String text;

        Bare(String text) {
            this.text = text;
        }
    }

    private final String s;
    private int pos;

    private EngineText(String s) {
        this.s = s;
    }

    /** Reads the comma-separated argument list of a call; strings and bare tokens become String. */
    static List<Object> parseArgs(String text) {
        EngineText p = new EngineText(text);
        List<Object> out = new ArrayList<>();
        p.skip();
        while (p.pos < p.s.length()) {
            out.add(p.value());
            p.skip();
            if (p.pos < p.s.length() && p.s.charAt(p.pos) == ',') {
                p.pos++;
            }
            p.skip();
        }
        return out;
    }

    private void skip() {
        while (pos < s.length() && (s.charAt(pos) == ' ' || s.charAt(pos) == '\t' || s.charAt(pos) == '\0')) {
            pos++;
        }
    }

    private Object value() {
        skip();
        char c = s.charAt(pos);
        if (c == '"') {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (pos < s.length() && s.charAt(pos) != '"') {
                char ch = s.charAt(pos++);
                if (ch == '\\' && pos < s.length()) {
                    char e = s.charAt(pos++);
                    sb.append(e == 'n' ? '\n' : e);
                } else {
                    sb.append(ch);
                }
            }
            pos++;
            return sb.toString();
        }
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (true) {
                skip();
                if (s.charAt(pos) == ']') {
                    pos++;
                    return list;
                }
                list.add(value());
                skip();
                if (s.charAt(pos) == ',') {
                    pos++;
                }
            }
        }
        if (c == '{') {
            pos++;
            Map<String, Object> map = new LinkedHashMap<>();
            while (true) {
                skip();
                if (s.charAt(pos) == '}') {
                    pos++;
                    return map;
                }
                int colon = s.indexOf(':', pos);
                String key = s.substring(pos, colon).trim();
                pos = colon + 1;
                map.put(key, value());
                skip();
                if (s.charAt(pos) == ',') {
                    pos++;
                }
            }
        }
        int start = pos;
        while (pos < s.length() && ",]} \t\0".indexOf(s.charAt(pos)) < 0) {
            pos++;
        }
        String token = s.substring(start, pos);
        if (token.equals("yes") || token.equals("no")) {
            return token.equals("yes");
        }
        if (!token.isEmpty() && (Character.isDigit(token.charAt(0)) || token.charAt(0) == '-' || token.charAt(0) == '.')) {
            try {
                return token.contains(".") ? (Object) Double.parseDouble(token) : (Object) Long.parseLong(token);
            } catch (NumberFormatException e) {
                return token;
            }
        }
        return token;
    }

    /** Writes a reply value: String quoted, Bare as is, numbers, yes/no, [list], {key:value}. */
    @SuppressWarnings("unchecked")
    static void write(Object v, StringBuilder sb) {
        if (v instanceof Bare) {
            sb.append(((Bare) v).text);
        } else if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c == '\n') {
                    sb.append("\\n");
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        } else if (v instanceof Boolean) {
            sb.append((Boolean) v ? "yes" : "no");
        } else if (v instanceof Double || v instanceof Float) {
            sb.append(String.format(Locale.US, "%.6f", ((Number) v).doubleValue()));
        } else if (v instanceof Number) {
            sb.append(((Number) v).longValue());
        } else if (v instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object o : (List<Object>) v) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                write(o, sb);
            }
            sb.append(']');
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (!first) {
                    sb.append(',');
                }
                first = false;
                sb.append(e.getKey()).append(':');
                write(e.getValue(), sb);
            }
            sb.append('}');
        } else {
            sb.append(String.valueOf(v));
        }
    }

    /** A point [C,lon,lat] as the engine writes it. */
    static List<Object> point(double lon, double lat) {
        List<Object> p = new ArrayList<>();
        p.add(new Bare("C"));
        p.add(lon);
        p.add(lat);
        return p;
    }

    /** Reads a point argument [C,x,y] (x = longitude, y = latitude); null if it is none. */
    static double[] lonLat(Object o) {
        if (o instanceof List && ((List<?>) o).size() == 3 && ("C".equals(((List<?>) o).get(0))
                || ((List<?>) o).get(0) instanceof Bare && "C".equals(((Bare) ((List<?>) o).get(0)).text))) {
            List<?> l = (List<?>) o;
            return new double[]{((Number) l.get(1)).doubleValue(), ((Number) l.get(2)).doubleValue()};
        }
        return null;
    }

    static double num(Object o, double dflt) {
        return o instanceof Number ? ((Number) o).doubleValue() : dflt;
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    static double distance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Initial bearing in degrees from the first point to the second. */
    static double bearing(double lon1, double lat1, double lon2, double lat2) {
        double f1 = Math.toRadians(lat1), f2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon1);
        double b = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(f2),
                Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl)));
        return (b + 360) % 360;
    }

    /** The point reached from (lon,lat) after the given metres on the given bearing. */
    static double[] offset(double lon, double lat, double metres, double bearingDeg) {
        double d = metres / 6371008.8, b = Math.toRadians(bearingDeg), f1 = Math.toRadians(lat);
        double f2 = Math.asin(Math.sin(f1) * Math.cos(d) + Math.cos(f1) * Math.sin(d) * Math.cos(b));
        double l2 = Math.toRadians(lon) + Math.atan2(Math.sin(b) * Math.sin(d) * Math.cos(f1), Math.cos(d) - Math.sin(f1) * Math.sin(f2));
        return new double[]{Math.toDegrees(l2), Math.toDegrees(f2)};
    }
}
