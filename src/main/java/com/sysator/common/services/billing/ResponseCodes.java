/*
 * Gives text for a store response code. Codes 1 and -1005 both mean the user cancelled, and any
 * unlisted code gives "Unknown response code:" followed by the number.
 */
package com.sysator.common.services.billing;

/**
 * Text for the billing response codes the store flow handles.
 */
final class ResponseCodes {
    private ResponseCodes() {
    }

    static String describe(int code) {
        switch (code) {
            case 0:
                return "OK";
            case 1:
                return "User canceled";
            case 7:
                return "Item already owned";
            case -1005:
                return "User cancelled";
            default:
                return "Unknown response code: " + code;
        }
    }
}
