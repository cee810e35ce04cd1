/*
 * Inflates each generated binding class by reflection through its static one-argument inflate
 * method under a themed context. For each row it checks the returned class where the table names
 * one, and it checks that every public instance View or ViewBinding field was found. Further tests
 * read text that custom views take from layout attributes, and header labels that appear after one
 * executePendingBindings pass. setUp builds a new context and inflater before each test.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.custom.DetailText;
import kr.co.beldalor.cymero.custom.JArrowText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /** Binding class to inflate, and for data-binding layouts the class the mapper must return. */
    private static final String[][] BINDINGS = {
        {"ActivityMainBinding", "ActivityMainBindingImpl"}, {"ArrowTextBinding", "ArrowTextBindingImpl"},
        {"ButtonBarBinding", "ButtonRowBinding"}, {"ConstraintOnlyBinding", null}, {"ConstraintTextBinding", null},
        {"FormBinding", "DetailFormBinding"}, {"DetailFormBinding2", "DetailFormBinding3"},
        {"DetailFormBinding4", "DetailFormBinding5"}, {"DetailFormBinding6", "DetailFormConstraintBinding"},
        {"DetailPanelBinding", "DetailFragmentBinding"}, {"DrawerLayoutBinding", "DrawerLayoutBindingImpl"},
        {"ExpandableListBinding", "ExpandableListItemBinding"}, {"FragmentTabsBinding", "FragmentTabsBindingImpl"},
        {"HeaderBinding", null}, {"ButtonFrameTabsBinding", "HeaderFooterTabBinding"},
        {"WebFragmentBindingBase", "HeaderFooterWebBinding"}, {"FragmentHeaderBinding", "ImageButtonBindingImpl"},
        {"ImageButtonsBinding", "ImageButtonsBindingImpl"}, {"ImageTextBinding", null},
        {"ImageTextLayoutBinding", "ImageTextLayoutBindingImpl"}, {"ItemHeaderBinding", null}, {"ItemSearchBinding", null},
        {"ItemSummaryBinding", null}, {"ItemSummaryBinding2", "ItemSummaryBindingImpl"}, {"LinearSixTextBinding", null},
        {"LinearTextBinding", null}, {"ListBinding", null}, {"ListFragmentBinding", "ListFragmentBindingImpl"},
        {"MainWebBinding", "MainWebBindingImpl"}, {"MainContentBinding", "MainWithFooterBinding"},
        {"ListDetailLayoutBinding", "ProfileDetailBinding"}, {"SpinnerFormBinding", "ProgressFormBinding"},
        {"ProgressBinding", "ProgressLayoutBinding"}, {"TabsBinding", "ProgressTabBinding"}, {"RootBinding", "RootBindingImpl"},
        {"RootLayoutBinding", null}, {"SeekBarBinding", null}, {"SettingsLayoutBinding", "SettingsContentBinding"},
        {"TitleBinding", "SingleTextBinding"}, {"SingleTextBinding2", null}, {"DetailFormBinding7", "SpinnerDetailLayoutBinding"},
        {"TabBinding", "TabBindingImpl"}, {"TabLayoutBinding", "TabLayoutBindingImpl"},
        {"TextFragmentBindingBase", "TextFragmentBinding"}, {"StatusBinding", "TextSummaryBinding"},
        {"TextViewBinding", "TextViewBindingImpl"}, {"BindableTextBinding", "TitleTextBinding"}, {"ToggleFormBinding", null},
        {"TwoTextBinding2", null}, {"TwoTextBinding", "TwoTextLayoutBinding"}, {"WebBinding", "WebBindingImpl"},
        {"WebFormBinding", "WebViewBinding"}, {"WebViewBinding2", null},
        {"MapBinding", "MainMapBinding"}, {"MapFragmentBinding", "MapFragmentBindingImpl"},
    };

    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Wraps the application in R.style.AppTheme so layouts inflate under the app theme.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void everyLayoutInflatesThroughItsBindingWithEveryViewFound() throws Exception {
        // b[0] names the class under app.binding to inflate; b[1] names the exact class inflate
        // must return, or is null to skip that check.
        for (String[] b : BINDINGS) {
            Class<?> cls = Class.forName("app.binding." + b[0]);
            // invoke with a null receiver, since the found method is static.
            Object binding = inflateMethod(cls).invoke(null, inflater);
            assertNotNull(b[0], binding);
            if (b[1] != null) {
                // The check needs an exact class match: ActivityMainBinding must yield
                // ActivityMainBindingImpl, and ButtonBarBinding must yield ButtonRowBinding.
                assertEquals(b[0], "app.binding." + b[1], binding.getClass().getName());
            }
            assertNotNull(b[0] + " root", ((ViewBinding) binding).getRoot());
            // Climbs from the returned class up to, but not including, ViewDataBinding or Object.
            // Fields declared in a generated subclass and in its base are both checked, and the
            // library base's own fields are skipped.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Only public instance fields are checked.
                    if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers())) continue;
                    Class<?> t = f.getType();
                    // Nested bindings from includes count as well, so an include whose binding
                    // stays null fails with its field name.
                    if (View.class.isAssignableFrom(t) || ViewBinding.class.isAssignableFrom(t)) {
                        assertNotNull(b[0] + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
        // FamilyShipActivity reads the web-fragment layout under its own name.
        ViewDataBinding family = DataBindingUtil.inflate(inflater, R.layout.activity_family_ship, null, false);
        // Inflating activity_family_ship through DataBindingUtil must give a
        // HeaderFooterWebBinding.
        assertTrue(family instanceof HeaderFooterWebBinding);
        // The AppResources layout constants must equal the R values they alias.
        assertEquals(R.layout.activity_main, AppResources.Layout.activity_main);
        assertEquals(R.layout.activity_base_drawer, AppResources.Layout.drawer);
    }

    @Test
    public void customViewsReadTheirAttributes() {
        ButtonBarBinding footer = ButtonBarBinding.inflate(inflater);
        // The footer's third button exposes its own binding, whose title must show the login
        // string.
        assertEquals(context.getString(R.string.login), footer.thirdButton.getBinding().title.getText().toString());

        DetailFormBinding7 detail = DetailFormBinding7.inflate(inflater);
        DetailText first = detail.descriptionText;
        // The secondText and firstText values come from attributes set in the layout, not from
        // code.
        assertEquals("유효 기한", first.getBinding().secondText.getText().toString());
        assertEquals("-", first.getBinding().firstText.getText().toString());

        ArrowTextBinding arrow = ArrowTextBinding.inflate(inflater);
        JArrowText arrowText = arrow.firstArrowText;
        assertEquals("시작일", arrowText.getBinding().label.getText().toString());

        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        // search_title is looked up inside firstButton, so the title must belong to that button's
        // view tree.
        TextView centerTitle = main.firstButton.findViewById(AppResources.Id.search_title);
        assertEquals("공지사항", centerTitle.getText().toString());
    }

    @Test
    public void includedHeadersShowTheirLabelAfterOnePass() {
        WebBinding web = WebBinding.inflate(inflater);
        // One pass must set the included footer's title and leave no pending bindings.
        web.executePendingBindings();
        assertEquals(context.getString(AppResources.StringIds.web_title),
                ((ImageButtonsBindingImpl) web.footerInclude).titleText.getText().toString());
        assertTrue(!web.hasPendingBindings());

        WebFragmentBindingBase family = WebFragmentBindingBase.inflate(inflater);
        family.executePendingBindings();
        // The content field is cast to ImageButtonsBindingImpl, so this include must use that
        // generated class.
        assertEquals(context.getString(AppResources.StringIds.header_footer_web_title),
                ((ImageButtonsBindingImpl) family.content).titleText.getText().toString());
    }

    /**
     * Returns the first public static method whose name starts with "inflate" and that takes only
     * a LayoutInflater. If several match, getMethods order decides, and that order is unspecified.
     */
    private static Method inflateMethod(Class<?> cls) throws NoSuchMethodException {
        for (Method m : cls.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("inflate")
                    && m.getParameterCount() == 1 && m.getParameterTypes()[0] == LayoutInflater.class) {
                return m;
            }
        }
        // The message names the class, so a failing row in the table can be identified.
        throw new NoSuchMethodException(cls.getName() + ".inflate(LayoutInflater)");
    }
}
