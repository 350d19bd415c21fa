/*
 * Dialog fragment that only inflates the product list test layout; it holds no state or logic, and
 * newInstance takes no arguments.
 */
package com.talvatia.pay.saas.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.databinding.FragmentTestProductBinding

/**
 * Test dialog of the product list layout (types and products).
 */
class FragmentTest : AppCompatDialogFragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTestProductBinding.inflate(inflater, container, false).root

    companion object {
        @JvmStatic
        fun newInstance() = FragmentTest()
    }
}
