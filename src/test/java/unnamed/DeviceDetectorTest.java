/*
 * Checks that DeviceDetector's vendor type and brand checks follow the brand and manufacturer that
 * ShadowBuild sets. The test calls detectVendor again after each change, before it reads the
 * results.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The brand names are hidden strings, handed back as given (empty), and the results follow them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetectorTest {
    @Test
    public void answersForBrandAndManufacturer() {
        // With both values empty, all four brand checks report true at once and the type is
        // TYPE_BRAND_C.
        ShadowBuild.setBrand("");
        ShadowBuild.setManufacturer("");
        DeviceDetector.detectVendor();
        assertEquals(DeviceDetector.TYPE_BRAND_C, DeviceDetector.getVendorType());
        assertTrue(DeviceDetector.isBrandA() && DeviceDetector.matchesBrandB() && DeviceDetector.isBrandO() && DeviceDetector.isBrandP());

        // With brand Pixel and manufacturer Google, none of the brand checks match, and the type
        // becomes TYPE_MANUFACTURER_B with both manufacturer checks true.
        ShadowBuild.setBrand("Pixel");
        ShadowBuild.setManufacturer("Google");
        DeviceDetector.detectVendor();
        assertEquals(DeviceDetector.TYPE_MANUFACTURER_B, DeviceDetector.getVendorType());
        assertFalse(DeviceDetector.isBrandA() || DeviceDetector.matchesBrandB() || DeviceDetector.isBrandO() || DeviceDetector.isBrandP());
        assertTrue(DeviceDetector.isManufacturerA() && DeviceDetector.isManufacturerMatch());
    }
}
