// Stand-in for Fabric's kit type, which no registry here serves: a kit is something handed to
// Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
