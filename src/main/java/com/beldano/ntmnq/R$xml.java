/*
 * Holds int IDs for five xml resources; each value is 0x7f110000 plus its index 0 to 4, in name
 * order.
 */
package com.beldano.ntmnq;

public final class R$xml {
    public static final int file_paths = 0x7f110000;
    public static final int gdt_file_path = 0x7f110001;
    public static final int ksad_file_paths = 0x7f110002;
    public static final int network_config = 0x7f110003;
    public static final int vivo_file_path = 0x7f110004;
}
