package com.ixtebex.vellabex;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.LocalConfigServer;
import utils.MoshiProvider;

/** A tiles search answer of the tiles server reads into the tile models through their Moshi adapters. */
@RunWith(RobolectricTestRunner.class)
public class TilesResponseParseTest {
    @Test
    public void searchAnswerReadsIntoTheMatchingTiles() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + LocalConfigServer.DEFAULT_PORT + "/tiles/search").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write("{\"query\":\"rain\"}".getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            server.stop();
        }
        VellaBexResponse response = MoshiProvider.moshi.adapter(VellaBexResponse.class).fromJson(body);
        assertEquals(0, response.status);
        assertEquals("Suggested apps", response.title);
        assertEquals(1, response.suggestions.size());
        AppSuggestionModel tile = response.suggestions.get(0);
        assertEquals("Weather", tile.label());
        assertEquals("http://127.0.0.1:8765/weather", tile.getUrl());
        assertEquals(false, response.buttonFocus);
    }
}
