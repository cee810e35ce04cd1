/*
 * Maps a layout resource id and the tag on an inflated root view to a new binding object, and maps
 * such a tag back to its layout id. getDataBinder checks the view's tag against the one string its
 * layout id expects before it builds the binding, so a view whose tag does not match is refused
 * instead of being bound with the wrong class. getLayoutId is the reverse lookup over the same tag
 * strings, and convertBrIdToString names binding variable ids. The three methods share no state
 * and can be called in any order; DataBinderMapperImpl registers an instance of this class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.R;

/**
 * The app's data-binding mapper, as the annotation processor would write it: from each data-binding
 * layout to the binding class that binds it. A layout's root carries the tag "layout/<file>_0".
 */
public class AppBinderMapper extends DataBinderMapper {

  /**
   * Builds the binding for a single root view. A null tag is an error, a layout id not listed here
   * gives null, and a listed id whose tag does not match gives IllegalArgumentException. Only a
   * matching pair returns a new binding, built from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // This check comes before the switch, so an untagged view throws here even when its layout id
    // is unknown and would otherwise have given null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case compares the tag with equals against one expected string, so a tag that is not
    // that exact String never matches. A mismatch breaks out of the switch to the throw below. For
    // example, R.layout.map with tag "layout/map_0" returns a MainMapBinding, while the same id
    // with tag "layout/map_1" reaches the throw.
    switch (layoutId) {
      case R.layout.activity_base_drawer:
        if ("layout/activity_base_drawer_0".equals(tag)) return new DrawerLayoutBindingImpl(component, view);
        break;
      case R.layout.activity_clause:
        if ("layout/activity_clause_0".equals(tag)) return new MainWithFooterBinding(component, view);
        break;
      case R.layout.activity_main:
        if ("layout/activity_main_0".equals(tag)) return new ActivityMainBindingImpl(component, view);
        break;
      case R.layout.activity_splash:
        if ("layout/activity_splash_0".equals(tag)) return new RootBindingImpl(component, view);
        break;
      case R.layout.arrow_text:
        if ("layout/arrow_text_0".equals(tag)) return new ArrowTextBindingImpl(component, view);
        break;
      case R.layout.bindable_text:
        if ("layout/bindable_text_0".equals(tag)) return new TitleTextBinding(component, view);
        break;
      case R.layout.button_frame_tabs:
        if ("layout/button_frame_tabs_0".equals(tag)) return new HeaderFooterTabBinding(component, view);
        break;
      case R.layout.detail_form:
        if ("layout/detail_form_0".equals(tag)) return new SpinnerDetailLayoutBinding(component, view);
        break;
      case R.layout.detail_form2:
        if ("layout/detail_form2_0".equals(tag)) return new DetailFormBinding3(component, view);
        break;
      case R.layout.detail_form_4:
        if ("layout/detail_form_4_0".equals(tag)) return new DetailFormBinding5(component, view);
        break;
      case R.layout.detail_panel:
        if ("layout/detail_panel_0".equals(tag)) return new DetailFragmentBinding(component, view);
        break;
      case R.layout.expandable_list:
        if ("layout/expandable_list_0".equals(tag)) return new ExpandableListItemBinding(component, view);
        break;
      case R.layout.form:
        if ("layout/form_0".equals(tag)) return new DetailFormBinding(component, view);
        break;
      case R.layout.fragment_data_type5_grid2:
        if ("layout/fragment_data_type5_grid2_0".equals(tag)) return new DetailFormConstraintBinding(component, view);
        break;
      case R.layout.fragment_tabs:
        if ("layout/fragment_tabs_0".equals(tag)) return new FragmentTabsBindingImpl(component, view);
        break;
      case R.layout.image_text_layout:
        if ("layout/image_text_layout_0".equals(tag)) return new ImageTextLayoutBindingImpl(component, view);
        break;
      case R.layout.item_summary:
        if ("layout/item_summary_0".equals(tag)) return new ItemSummaryBindingImpl(component, view);
        break;
      case R.layout.item_text:
        if ("layout/item_text_0".equals(tag)) return new TextViewBindingImpl(component, view);
        break;
      case R.layout.layout_footer:
        if ("layout/layout_footer_0".equals(tag)) return new ButtonRowBinding(component, view);
        break;
      case R.layout.layout_fragment_header:
        if ("layout/layout_fragment_header_0".equals(tag)) return new ImageButtonBindingImpl(component, view);
        break;
      case R.layout.layout_header:
        if ("layout/layout_header_0".equals(tag)) return new ImageButtonsBindingImpl(component, view);
        break;
      case R.layout.layout_text_fragment:
        if ("layout/layout_text_fragment_0".equals(tag)) return new TextFragmentBinding(component, view);
        break;
      // Two layout ids share this case, and both accept only the layout_web_fragment tag. Either
      // id yields a HeaderFooterWebBinding when its root carries that tag and throws otherwise.
      case R.layout.layout_web_fragment: case R.layout.activity_family_ship:
        if ("layout/layout_web_fragment_0".equals(tag)) return new HeaderFooterWebBinding(component, view);
        break;
      case R.layout.list_detail:
        if ("layout/list_detail_0".equals(tag)) return new ProfileDetailBinding(component, view);
        break;
      case R.layout.list_fragment:
        if ("layout/list_fragment_0".equals(tag)) return new ListFragmentBindingImpl(component, view);
        break;
      case R.layout.main_web:
        if ("layout/main_web_0".equals(tag)) return new MainWebBindingImpl(component, view);
        break;
      case R.layout.map:
        if ("layout/map_0".equals(tag)) return new MainMapBinding(component, view);
        break;
      case R.layout.map_fragment:
        if ("layout/map_fragment_0".equals(tag)) return new MapFragmentBindingImpl(component, view);
        break;
      case R.layout.progress:
        if ("layout/progress_0".equals(tag)) return new ProgressLayoutBinding(component, view);
        break;
      case R.layout.setting_layout:
        if ("layout/setting_layout_0".equals(tag)) return new SettingsContentBinding(component, view);
        break;
      case R.layout.spinner_form:
        if ("layout/spinner_form_0".equals(tag)) return new ProgressFormBinding(component, view);
        break;
      case R.layout.status:
        if ("layout/status_0".equals(tag)) return new TextSummaryBinding(component, view);
        break;
      case R.layout.tab:
        if ("layout/tab_0".equals(tag)) return new TabBindingImpl(component, view);
        break;
      case R.layout.tab_layout:
        if ("layout/tab_layout_0".equals(tag)) return new TabLayoutBindingImpl(component, view);
        break;
      case R.layout.tabs:
        if ("layout/tabs_0".equals(tag)) return new ProgressTabBinding(component, view);
        break;
      case R.layout.title:
        if ("layout/title_0".equals(tag)) return new SingleTextBinding(component, view);
        break;
      case R.layout.two_text_layout:
        if ("layout/two_text_layout_0".equals(tag)) return new TwoTextLayoutBinding(component, view);
        break;
      case R.layout.web:
        if ("layout/web_0".equals(tag)) return new WebBindingImpl(component, view);
        break;
      case R.layout.web_form:
        if ("layout/web_form_0".equals(tag)) return new WebViewBinding(component, view);
        break;
      // Unlisted ids return null, so the caller can treat the layout as not handled by this
      // mapper. Every other path in this method either returns a binding or throws.
      default:
        return null;
    }
    // Only a listed layout id whose tag did not match reaches this line. The message looks up the
    // resource entry name of the id, such as "map" for R.layout.map, and appends the tag that was
    // received.
    throw new IllegalArgumentException("The tag for layout " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
  }

  /**
   * Returns null for every layout id, so this mapper never builds a binding that spans several
   * root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root.
    return null;
  }

  /**
   * Turns a root tag back into its layout id by testing each known string in turn. A null tag or
   * any unlisted tag gives 0, which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // These strings are the same ones getDataBinder checks, one per layout. A tag can name just
    // one id, so "layout/layout_web_fragment_0" maps back only to R.layout.layout_web_fragment.
    if ("layout/activity_base_drawer_0".equals(tag)) return R.layout.activity_base_drawer;
    else if ("layout/activity_clause_0".equals(tag)) return R.layout.activity_clause;
    else if ("layout/activity_main_0".equals(tag)) return R.layout.activity_main;
    else if ("layout/activity_splash_0".equals(tag)) return R.layout.activity_splash;
    else if ("layout/arrow_text_0".equals(tag)) return R.layout.arrow_text;
    else if ("layout/bindable_text_0".equals(tag)) return R.layout.bindable_text;
    else if ("layout/button_frame_tabs_0".equals(tag)) return R.layout.button_frame_tabs;
    else if ("layout/detail_form_0".equals(tag)) return R.layout.detail_form;
    else if ("layout/detail_form2_0".equals(tag)) return R.layout.detail_form2;
    else if ("layout/detail_form_4_0".equals(tag)) return R.layout.detail_form_4;
    else if ("layout/detail_panel_0".equals(tag)) return R.layout.detail_panel;
    else if ("layout/expandable_list_0".equals(tag)) return R.layout.expandable_list;
    else if ("layout/form_0".equals(tag)) return R.layout.form;
    else if ("layout/fragment_data_type5_grid2_0".equals(tag)) return R.layout.fragment_data_type5_grid2;
    else if ("layout/fragment_tabs_0".equals(tag)) return R.layout.fragment_tabs;
    else if ("layout/image_text_layout_0".equals(tag)) return R.layout.image_text_layout;
    else if ("layout/item_summary_0".equals(tag)) return R.layout.item_summary;
    else if ("layout/item_text_0".equals(tag)) return R.layout.item_text;
    else if ("layout/layout_footer_0".equals(tag)) return R.layout.layout_footer;
    else if ("layout/layout_fragment_header_0".equals(tag)) return R.layout.layout_fragment_header;
    else if ("layout/layout_header_0".equals(tag)) return R.layout.layout_header;
    else if ("layout/layout_text_fragment_0".equals(tag)) return R.layout.layout_text_fragment;
    else if ("layout/layout_web_fragment_0".equals(tag)) return R.layout.layout_web_fragment;
    else if ("layout/list_detail_0".equals(tag)) return R.layout.list_detail;
    else if ("layout/list_fragment_0".equals(tag)) return R.layout.list_fragment;
    else if ("layout/main_web_0".equals(tag)) return R.layout.main_web;
    else if ("layout/map_0".equals(tag)) return R.layout.map;
    else if ("layout/map_fragment_0".equals(tag)) return R.layout.map_fragment;
    else if ("layout/progress_0".equals(tag)) return R.layout.progress;
    else if ("layout/setting_layout_0".equals(tag)) return R.layout.setting_layout;
    else if ("layout/spinner_form_0".equals(tag)) return R.layout.spinner_form;
    else if ("layout/status_0".equals(tag)) return R.layout.status;
    else if ("layout/tab_0".equals(tag)) return R.layout.tab;
    else if ("layout/tab_layout_0".equals(tag)) return R.layout.tab_layout;
    else if ("layout/tabs_0".equals(tag)) return R.layout.tabs;
    else if ("layout/title_0".equals(tag)) return R.layout.title;
    else if ("layout/two_text_layout_0".equals(tag)) return R.layout.two_text_layout;
    else if ("layout/web_0".equals(tag)) return R.layout.web;
    else if ("layout/web_form_0".equals(tag)) return R.layout.web_form;
    // Execution reaches this line when no string matched, for example "layout/map_1".
    return 0;
  }

  /**
   * Any id other than 0 gives null, because this mapper names no other binding variable.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The bindings declare no variables; id 0 is BR._all.
    return localId == 0 ? "_all" : null;
  }
}
