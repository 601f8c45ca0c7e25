/*
 * Fragment subclass with no members, so it behaves exactly like Fragment.
 */
package io.garvimex.tpe.fragments.base;

import androidx.fragment.app.Fragment;

public class NfcFragment extends Fragment {

}
