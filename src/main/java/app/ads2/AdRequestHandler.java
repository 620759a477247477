/*
 * Single-method contract that handles a request together with its response.
 */
package app.ads2;

public interface AdRequestHandler {
    void handle(AdRequest request, AdResponse response);
}
