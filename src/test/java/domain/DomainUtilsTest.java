/*
 * Checks which domains DomainUtils.checkDomainIsWorking treats as working and which HTTP requests
 * it makes. The test then reads the backend's request log. A domain counts as working when a GET
 * of its check page returns the token. A 404 gives false, and some domains are refused without any
 * request.
 */
package domain;

import backend.BackendServer;
import backend.SeenRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DomainUtilsTest {

    private static final String PAGE = "/LdksM8pen10YHS5ReDF3mVIUX3Pm8.html";
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aDomainWhoseCheckPageServesTheTokenWorks() {
        // The backend serves the token for this domain, so the check passes.
        assertTrue(DomainUtils.checkDomainIsWorking("games-portal.example"));
        assertTrue(fetched("https://games-portal.example" + PAGE));
    }

    @Test
    public void aMissingCheckPageOrAnotherDomainDoesNot() {
        // The stand-in serves no check page for this domain: 404, an empty body, false.
        assertFalse(DomainUtils.checkDomainIsWorking("studio-site.example"));
        assertTrue(fetched("https://studio-site.example" + PAGE));
        // A domain without a check page is not asked at all.
        int before = backend.requests().size();
        // Neither this domain nor the empty string may send a request; the unchanged request count
        // below proves it.
        assertFalse(DomainUtils.checkDomainIsWorking("playhub.example"));
        assertFalse(DomainUtils.checkDomainIsWorking(""));
        assertEquals(before, backend.requests().size());
    }

    /**
     * Scans every request the backend has logged since the class started, so it also sees requests
     * from the other test. Each test looks only at its own domain's URL.
     */
    private static boolean fetched(String url) {
        for (SeenRequest request : backend.requests()) {
            if ("GET".equals(request.method) && url.equals(request.url)) {
                return true;
            }
        }
        return false;
    }
}
