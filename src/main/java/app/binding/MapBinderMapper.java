package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.R;

/**
 * The data-binding mapper of the map screens (layouts map and map_fragment, which hold an
 * EyeMapView). DataBinderMapperImpl loads it by name, the way data binding loads a feature
 * module's mapper, so the app's other layouts bind whether or not the map classes are built.
 */
public class MapBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (layoutId) {
      case R.layout.map:
        if ("layout/map_0".equals(tag)) return new MainMapBinding(component, view);
        break;
      case R.layout.map_fragment:
        if ("layout/map_fragment_0".equals(tag)) return new MapFragmentBindingImpl(component, view);
        break;
      default:
        return null;
    }
    throw new IllegalArgumentException("The tag for layout " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if ("layout/map_0".equals(tag)) return R.layout.map;
    else if ("layout/map_fragment_0".equals(tag)) return R.layout.map_fragment;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bindings declare no variables; id 0 is BR._all.
    return localId == 0 ? "_all" : null;
  }
}
