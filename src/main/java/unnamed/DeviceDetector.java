/*
 * Classifies the current device into one integer vendor code as soon as the class loads, and
 * caches it in a static field. The static initializer calls detectVendor. That method first tries
 * to load a marker class by name. If loading fails, it checks brand and manufacturer predicates in
 * a fixed priority order. The predicates compare Build.BRAND case-insensitively, and
 * Build.MANUFACTURER either by case-sensitive substring or by case-insensitive equality, against
 * constants decoded through StringDecryptor.
 */
package unnamed;

import android.os.Build;

/**
 * Utility class for detecting characteristics of the current Android device.
 *
 * This class provides methods to identify device brands and manufacturers.
 *
 * The class performs vendor detection at class loading time and caches the
 * result in a static field.
 */
public class DeviceDetector {

    /**
     * These static fields precede the static block in source order, so they are already decoded
     * when detectVendor first runs.
     */
    public static final String BRAND_A = StringDecryptor.decrypt("");
    public static final String BRAND_B = StringDecryptor.decrypt("");
    public static final String BRAND_C = StringDecryptor.decrypt("");
    public static final String BRAND_D = StringDecryptor.decrypt("");
    public static final String BRAND_E = StringDecryptor.decrypt("");
    public static final String BRAND_F = StringDecryptor.decrypt("");
    public static final String BRAND_G = StringDecryptor.decrypt("");
    public static final String BRAND_H = StringDecryptor.decrypt("");
    public static final String MANUFACTURER_A = StringDecryptor.decrypt("");
    public static final String MANUFACTURER_B = StringDecryptor.decrypt("");
    public static final String MANUFACTURER_C = StringDecryptor.decrypt("");
    public static final String BRAND_L = StringDecryptor.decrypt("");
    public static final String BRAND_M = StringDecryptor.decrypt("");
    public static final String BRAND_N = StringDecryptor.decrypt("");
    public static final String BRAND_O = StringDecryptor.decrypt("");
    public static final String BRAND_P = StringDecryptor.decrypt("");
    public static final String BRAND_Q = StringDecryptor.decrypt("");
    public static final String BRAND_R = StringDecryptor.decrypt("");
    public static final String BRAND_X = StringDecryptor.decrypt("");

    /**
     * The codes are stored in vendorType; their numbers do not follow the order in which
     * detectVendor checks them.
     */
    public static final int TYPE_CLASS_A = 1;
    public static final int TYPE_CLASS_B = 2;
    public static final int TYPE_MANUFACTURER_B = 3;
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_BRAND_C = 4;

    /**
     * It is public and not final, so it holds whatever the last detectVendor call or direct
     * assignment wrote.
     */
    public static int vendorType;

    static {
        detectVendor();
    }

    public static void detectVendor() {

        try {
            // Only whether the class loads matters; a thrown Exception selects the fallback
            // branch.
            Class.forName(StringDecryptor.decrypt(""));
            vendorType = TYPE_CLASS_A;
            
        } catch (Exception e) {
            // The marker class is absent, so fall back to brand and manufacturer checks
            if (isBrandO()) {
                // The first true predicate wins, so a device passing both isBrandO and
                // isManufacturerMatch gets 4, not 3.
                vendorType = TYPE_BRAND_C;
            } else if (isManufacturerMatch()) {
                vendorType = TYPE_MANUFACTURER_B;
            } else if (matchesBrandB()) {
                vendorType = TYPE_CLASS_B;
            } else {
                vendorType = TYPE_UNKNOWN;
            }
        }
    }

    public static int getVendorType() {
        
        // No re-detection happens here; callers wanting fresh results must call detectVendor
        // first.
        return vendorType;
    }


    public static boolean isBrandA() {
        return BRAND_A.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean matchesBrandB() {
        
        // Every device for which isBrandA is true also matches here.
        return BRAND_B.equalsIgnoreCase(Build.BRAND) || 
                        BRAND_A.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isManufacturerA() {
        // The contains check is a case-sensitive substring test, unlike the brand checks.
        return Build.MANUFACTURER.contains(MANUFACTURER_A) || 
                        Build.MANUFACTURER.contains(StringDecryptor.decrypt(""));
    }

    public static boolean isManufacturerMatch() {
        // It accepts everything isManufacturerA accepts, plus exact case-insensitive matches on
        // two more names.
        return Build.MANUFACTURER.contains(MANUFACTURER_A) || 
                        Build.MANUFACTURER.contains(StringDecryptor.decrypt("")) || 
                        Build.MANUFACTURER.equalsIgnoreCase(MANUFACTURER_B) ||
                        Build.MANUFACTURER.equalsIgnoreCase(MANUFACTURER_C);
    }

    public static boolean isBrandO() {
        return BRAND_O.equalsIgnoreCase(Build.BRAND) || BRAND_C.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandP() {
        return BRAND_P.equalsIgnoreCase(Build.BRAND) || BRAND_L.equalsIgnoreCase(Build.BRAND);
    }
}
