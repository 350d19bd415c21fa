package com.fuioupay.deviceservice.aidl.insertreader;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the ATR returned by a card power-up. */
public class PowerUpResult {
}
