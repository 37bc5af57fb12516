/* Stand-in for vivo's ad SDK (no registry serves it): a location handed to the SDK. */
package com.vivo.mobilead.model;

public class VLocation {
}
