/*
 * Immutable record pairing a package name with a signature string, an allowed flag and an integer
 * flags value.
 */
package app.service;

import org.jetbrains.annotations.NotNull;

public final class PackageCertInfo {
  @NotNull public final String signature;
  @NotNull public final String packageName;
  public final int flags;
  public final boolean allowed;

  /**
   * Parameter order differs from field order: the package name comes before the signature.
   */
  public PackageCertInfo(
      @NotNull String packageName, @NotNull String signature, boolean allowed, int flags) {
    this.packageName = packageName;
    this.signature = signature;
    this.allowed = allowed;
    this.flags = flags;
  }

  @NotNull
  public final String getPackageName() {
    return this.packageName;
  }

  public final int getFlags() {
    return this.flags;
  }

  @NotNull
  public final String getSignature() {
    return this.signature;
  }
}
