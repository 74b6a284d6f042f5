package com.evritix.tshirtdesignoffline.main;

/**
 * shirtActivity for the women's shirts: reads the WOMAN_ lists and returns woman_pack URLs.
 */
public class WomanShirtActivity extends shirtActivity {
    {
        namesKey = AppConstants.WOMAN_NAMES;
        lengthsKey = AppConstants.WOMAN_LENGTHS;
        urlPrefix = AppConstants.WEB_PREFIX_WOMAN;
    }
}
