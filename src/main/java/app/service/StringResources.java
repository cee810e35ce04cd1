/*
 * Looks up string resources by name in the package that owns the library's common string
 * resources, and returns null when no string has that name.
 */
package app.service;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.res.Resources;

import javax.annotation.Nullable;

/** Retrieve string resources. */
@KeepForSdk
public class StringResources {
  public final Resources resources;
  public final String resourcePackageName;

  public StringResources(Context context) {
    Preconditions.checkNotNull(context);
    this.resources = context.getResources();
    // The package name is taken from a known string resource so that later name lookups search
    // that package.
    this.resourcePackageName = this.resources.getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
  }

  @Nullable
  @KeepForSdk
  public String getStringByName(String name) {
    int id = this.resources.getIdentifier(name, "string", this.resourcePackageName);
    return id == 0 ? null : this.resources.getString(id);
  }
}
