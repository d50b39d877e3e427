package com.seltanix.photomanager.view;

import android.support.v4.app.Fragment;

/**
 * The home photo tab; the titled grid marks where the user came in from.
 */
public class HomePhotoFragment extends Fragment {
    public static boolean isShareIn, isHomeIn;
}
