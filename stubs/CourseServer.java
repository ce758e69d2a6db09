/*
 * Stand-in for the course server, which can't be had. It answers the course list request
 * (POST /course/list, a JSON body with classify, start and count) with the courses of that classify
 * in the catalogue courses.txt, from start, at most count of them. The catalogue holds a course
 * name a line, under a line #classify; course ids count from 1001 in catalogue order.
 * Run from the project's root: java stubs/CourseServer.java (port 8090)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class CourseServer {

    public static void main(String[] args) throws IOException {
        List<String[]> catalogue = new ArrayList<>();
        String section = "";
        for (String line : Files.readAllLines(Paths.get("stubs/courses.txt"))) {
            if (line.startsWith("#")) {
                section = line.substring(1);
            } else {
                catalogue.add(new String[] {section, String.valueOf(1001 + catalogue.size()), line});
            }
        }
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
        server.createContext("/course/list", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String classify = field(request, "classify");
            StringJoiner courses = new StringJoiner(",", "{\"courseList\":[", "]}");
            catalogue.stream().filter(course -> course[0].equals(classify))
                    .skip(Integer.parseInt(field(request, "start"))).limit(Integer.parseInt(field(request, "count")))
                    .forEach(course -> courses.add("{\"courseid\":" + course[1] + ",\"coursename\":\"" + course[2] + "\"}"));
            byte[] reply = courses.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    private static String field(String json, String name) {
        return json.replaceAll("(?s).*\"" + name + "\"\\s*:\\s*\"?([^\",}]*).*", "$1");
    }
}
