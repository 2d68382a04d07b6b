/*
 * Sends one JSON POST and turns the JSON reply into the requested class. The call runs in order:
 * it opens the connection, writes the body serialized by ToolJson, checks the status, then reads
 * the reply through ToolJson.readJson. A status other than 200 becomes ExceptionWebService, and an
 * I/O failure becomes ExceptionIO.
 */
package com.touchcomp.basementortools.tools.webserviceclient;

import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;
import com.touchcomp.basementorexceptions.exceptions.impl.webservice.ExceptionWebService;
import com.touchcomp.basementortools.tools.json.ToolJson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts an object as JSON to the REST service at servidor (e.g. http://localhost:8089) plus path
 * and reads the JSON answer into the given class.
 */
public class ToolRESTWebServiceClient {

    public static <T> T createServicePost(String servidor, String path, Object msg, Class<T> clazz) throws ExceptionWebService, ExceptionIO {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(servidor + path).openConnection();
            con.setRequestMethod("POST");
            // Required for getOutputStream to send a request body.
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The body is written and the stream closed before getResponseCode, which sends the
            // request and waits for the reply.
            try (OutputStream out = con.getOutputStream()) {
                out.write(ToolJson.toJson(msg).getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts as success; 201 or 204 also fail here.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                int status = con.getResponseCode();
                // The error body is closed unread, so the server's error text does not reach the
                // exception. It is null when the server sent no body.
                InputStream err = con.getErrorStream();
                if (err != null) {
                    err.close();
                }
                con.disconnect();
                throw new ExceptionWebService("Erro ao acessar " + servidor + path + ": HTTP " + status);
            }
            // The whole reply is read as UTF-8 into memory before parsing.
            try (InputStream in = con.getInputStream()) {
                return ToolJson.readJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), clazz);
            }
        } catch (IOException ex) {
            throw new ExceptionIO(ex);
        }
    }
}
