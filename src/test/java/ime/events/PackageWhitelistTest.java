/*
 * Checks that PackageWhitelist reports a client's settings as contained only once that exact
 * package name has been added, while any other package stays out.
 */
package ime.events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PackageWhitelistTest {

    @Test
    public void matchesListedPackageOnly() {
        PackageWhitelist whitelist = new PackageWhitelist();
        assertFalse(whitelist.contains(new ClientSettings("com.example.chat")));
        whitelist.add("com.example.chat");
        assertTrue(whitelist.contains(new ClientSettings("com.example.chat")));
        assertFalse(whitelist.contains(new ClientSettings("com.example.mail")));
    }
}
