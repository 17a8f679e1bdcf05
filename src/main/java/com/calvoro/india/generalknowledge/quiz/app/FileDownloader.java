/*
 * Copies the body of an HTTP response from the given address into the given file in 8 KB chunks on
 * the calling thread. It does network work, so on Android it must not be called from the main
 * thread.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file (the certificate PDFs).
 */
public class FileDownloader {

    public static void downloadFile(String fileUrl, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            connection.connect();
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // The try-with-resources closes both streams before this finally block
                // disconnects.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
