/*
 * Reads NFC tags only while the screen is in front. onResume turns on foreground dispatch with a
 * pending intent back to this same activity, so a scanned tag arrives in onNewIntent and its id
 * goes on as hex; onPause turns dispatch off. The adapter field carries state from onResume to
 * onPause and is null when initNFC is false or the device has no NFC.
 */
package com.talvatia.pay.saas.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;

import com.talvatia.pay.saas.listener.NfcReadCallBack;
import com.talvatia.pay.saas.utils.Convert;

/**
 * Screen that reads NFC cards while in front: the card id (hex) goes to readNFCCardNo.
 * Subclasses clear initNFC before onResume to leave NFC alone.
 */
public abstract class BaseNfcActivity extends BaseActivity implements NfcReadCallBack {
    protected boolean initNFC = true;
    private NfcAdapter nfcAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        nfcAdapter = initNFC ? NfcAdapter.getDefaultAdapter(this) : null;
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            // SINGLE_TOP sends the tag intent to onNewIntent of the running instance instead of
            // starting a new one.
            Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // From Android 12 a PendingIntent must state its mutability, and it must be mutable so
            // the system can add the tag extras.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            nfcAdapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0, intent, flags), null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null && tag.getId() != null) {
            readNFCCardNo(Convert.bytesToHexString(tag.getId()));
        }
    }
}
