/* Stand-in for vivo's game-service SDK (no registry serves it): the exit confirmation's answer. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
