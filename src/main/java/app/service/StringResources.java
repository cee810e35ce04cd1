package app.service;

import android.content.Context;
import android.content.res.Resources;

import javax.annotation.Nullable;

/** Retrieve string resources. */
@sdk.ExposedApi
public class StringResources {
  public final Resources resources;
  public final String resourcePackageName;

  public StringResources(Context context) {
    Checks.checkNotNull(context);
    this.resources = context.getResources();
    // Lookups use the package that owns the anchor string, so names resolve against that package's
    // resources and not the caller's.
    this.resourcePackageName = this.resources.getResourcePackageName(common.R.string.anchor);
  }

  @Nullable
  @sdk.ExposedApi
  public String getStringByName(String name) {
    int id = this.resources.getIdentifier(name, "string", this.resourcePackageName);
    // getIdentifier returns 0 for an unknown name. That case gives null instead of the
    // resource-not-found exception getString would throw.
    return id == 0 ? null : this.resources.getString(id);
  }
}
