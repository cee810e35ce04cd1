/*
 * List of FeatureInfo where each operation locks on the list itself. clone and iterator return
 * copies made under the lock, so iterating needs no lock and misses later adds or clears.
 */
package ais;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.annotation.NonNull;

public class FeatureList {
  public ArrayList<FeatureInfo> items = new ArrayList<>();

  public FeatureList() {
    // nop
  }

  public FeatureList add(FeatureInfo info) {
    synchronized (items) {
      items.add(info);
    }

    return this;
  }

  public FeatureList clear() {
    synchronized (items) {
      items.clear();
    }

    return this;
  }

  /**
   * The copy is shallow, so the FeatureInfo objects are shared.
   */
  @Override
  @NonNull
  public ArrayList<FeatureInfo> clone() {
    synchronized (items) {
      return (ArrayList<FeatureInfo>) items.clone();
    }
  }

  public int size() {
    synchronized (items) {
      return items.size();
    }
  }

  public Iterator<FeatureInfo> iterator() {
    synchronized (items) {
      return new ArrayList<>(items).iterator();
    }
  }
}
