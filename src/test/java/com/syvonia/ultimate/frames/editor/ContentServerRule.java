package com.syvonia.ultimate.frames.editor;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;

import contentserver.ContentServer;

/** Starts the content server stand-in where the app's server_base_url points, for one test. */
public class ContentServerRule extends ExternalResource {

    private ContentServer server;

    @Override
    protected void before() throws Throwable {
        // This path is relative to the working directory.
        server = new ContentServer(Paths.get("stubs/contentserver/data"));
        server.start(ContentServer.DEFAULT_PORT);
    }

    @Override
    protected void after() {
        stop();
    }

    /** Starts it again after stop(), as a device that comes back online. */
    public void start() throws Throwable {
        // Creates a new server on the same port.
        before();
    }

    public void stop() {
        // Clearing the field lets a test call stop() and the rule's after() call it again safely.
        if (server != null) server.stop();
        server = null;
    }
}
