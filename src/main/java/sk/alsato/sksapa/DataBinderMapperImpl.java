/*
 * Turns an inflated view and its layout resource id into the data binding object for the 34
 * layouts listed here. A static table first maps each layout id to a small case number.
 * getDataBinder then checks that the view's tag names the same layout and constructs the binding
 * class chosen for that case. Ids not in the table give null. collectDependencies lists the
 * mappers of the base adapters library and of the sk.brasalin.common module, which answer for
 * layouts outside this table.
 */
package sk.alsato.sksapa;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ButtonBox1Binding2;
import app.databinding.ButtonBox1BindingImpl;
import app.databinding.ContactHoursBindingImpl;
import app.databinding.DetailContentBindingImpl;
import app.databinding.DetailFormBindingImpl;
import app.databinding.DialogBinding;
import app.databinding.EducationListBindingImpl;
import app.databinding.FieldBox1Binding;
import app.databinding.FormBindingImpl;
import app.databinding.HeaderBindingImpl;
import app.databinding.ImageTextItemBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.ListFragmentBinding;
import app.databinding.ListLayoutBindingImpl;
import app.databinding.ListScreenBinding2;
import app.databinding.LoginBinding;
import app.databinding.MessageContentBinding;
import app.databinding.PersonDetailBinding;
import app.databinding.ProfileBinding;
import app.databinding.RegCard1BindingImpl;
import app.databinding.RegCard3BindingImpl;
import app.databinding.RegCardListBinding;
import app.databinding.RegisterListBinding;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchFormBindingImpl;
import app.databinding.SeparatorBindingImpl;
import app.databinding.SettingsFragmentBinding;
import app.databinding.SyncItemBinding;
import app.databinding.TestsListBindingImpl;
import app.databinding.TitleBinding;
import app.databinding.TwoLabelBindingImpl;
import app.databinding.ViewData2Binding;
import app.databinding.ViewData3Binding;
import app.databinding.WaitingIndicatorBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state; every lookup goes through the static layoutIds table, so all
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  

  public DataBinderMapperImpl() {
  }
 @Override
 public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The common module's mapper has an empty table of its own, so it adds no bindings beyond its
    // base adapters dependency.
    result.add(new sk.brasalin.common.DataBinderMapperImpl());
    return result;
  }

    /**
     * Keys are R.layout ids and values are the case numbers 1 to 34 used in getDataBinder;
     * capacity 34 fits every entry. A new layout needs both a put here and a matching case below.
     * A put without a case, or a case without a put, makes the lookup return null.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(34);

    static {
        // Case numbers follow the alphabetical order of the layout names. They start at 1 because
        // 0 is what get returns for a missing key, and the lookup treats 0 as unknown.
        layoutIds.put(R.layout.activity_login, 1);

        layoutIds.put(R.layout.activity_select_data, 2);

        layoutIds.put(R.layout.adapter_sync_item, 3);

        layoutIds.put(R.layout.empty_indicator, 4);

        layoutIds.put(R.layout.fragment_activities, 5);

        layoutIds.put(R.layout.fragment_activity, 6);

        layoutIds.put(R.layout.fragment_address, 7);

        layoutIds.put(R.layout.fragment_calendar, 8);

        layoutIds.put(R.layout.fragment_code_list_dialog, 9);

        layoutIds.put(R.layout.fragment_contact, 10);

        layoutIds.put(R.layout.fragment_education, 11);

        layoutIds.put(R.layout.fragment_email, 12);

        layoutIds.put(R.layout.fragment_message, 13);

        layoutIds.put(R.layout.fragment_messages, 14);

        layoutIds.put(R.layout.fragment_phone, 15);

        layoutIds.put(R.layout.fragment_reg_card, 16);

        layoutIds.put(R.layout.fragment_register, 17);

        layoutIds.put(R.layout.fragment_settings, 18);

        layoutIds.put(R.layout.fragment_test, 19);

        layoutIds.put(R.layout.fragment_tests, 20);

        layoutIds.put(R.layout.pager_reg_card1, 21);

        layoutIds.put(R.layout.pager_reg_card3, 22);

        layoutIds.put(R.layout.view_button1, 23);

        layoutIds.put(R.layout.view_button_box1, 24);

        layoutIds.put(R.layout.view_button_box2, 25);

        layoutIds.put(R.layout.view_data1, 26);

        layoutIds.put(R.layout.view_data2, 27);

        layoutIds.put(R.layout.view_data2a, 28);

        layoutIds.put(R.layout.view_data3, 29);

        layoutIds.put(R.layout.view_field_box1, 30);

        layoutIds.put(R.layout.view_header1, 31);

        layoutIds.put(R.layout.view_header2, 32);

        layoutIds.put(R.layout.view_separator, 33);

        layoutIds.put(R.layout.waiting_indicator, 34);
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, so the > 0 test is the only filter
    // for layouts this mapper does not own.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; an unknown id with an untagged view returns null
      // rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here, before any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, and otherwise throws
      // IllegalArgumentException naming the layout and the tag received. Example: for
      // R.layout.fragment_tests the table gives 20, the tag must be "layout/fragment_tests_0", and
      // a TestsListBindingImpl is returned.
      switch(localizedLayoutId) {
        // The binding class for a layout is fixed by this switch and often does not share the
        // layout's name. To find what binds a layout, search for its tag string here rather than
        // for a class named after it.
        case  1: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_select_data_0".equals(tag)) {
            return new ListScreenBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_data is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/adapter_sync_item_0".equals(tag)) {
            return new SyncItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sync_item is invalid. Received: " + tag);
        }
        // empty_indicator is bound by TitleBinding, not by a class named after the indicator, so
        // changes to that layout's variables concern TitleBinding.
        case  4: {
          if ("layout/empty_indicator_0".equals(tag)) {
            return new TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_indicator is invalid. Received: " + tag);
        }
        // fragment_activities and fragment_activity differ by a few letters but map to different
        // cases and classes. The exact tag match keeps a view of one from being bound as the
        // other.
        case  5: {
          if ("layout/fragment_activities_0".equals(tag)) {
            return new ListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new DetailFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        // fragment_calendar is bound by SearchFormBindingImpl; nothing in its name ties it to the
        // calendar layout, so only this case links them.
        case  8: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new SearchFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_code_list_dialog_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_list_dialog is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new ContactHoursBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_education_0".equals(tag)) {
            return new EducationListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_education is invalid. Received: " + tag);
        }
        // fragment_email gets PersonDetailBinding, and fragment_phone below gets ProfileBinding;
        // neither class name mentions the layout it serves.
        case  12: {
          if ("layout/fragment_email_0".equals(tag)) {
            return new PersonDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
        }
        // fragment_message and fragment_messages differ only by the final letter, and each accepts
        // only its own tag. A message view passed with the messages id throws, reporting the tag
        // it carried.
        case  13: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new MessageContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new ListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_phone_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_reg_card_0".equals(tag)) {
            return new RegCardListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reg_card is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new DetailContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        // Example: a view inflated from fragment_test carries "layout/fragment_test_0". Passed
        // with the fragment_tests id, the lookup gives 20, the equals test fails, and the
        // exception reports the received tag instead of building TestsListBindingImpl.
        case  20: {
          if ("layout/fragment_tests_0".equals(tag)) {
            return new TestsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tests is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/pager_reg_card1_0".equals(tag)) {
            return new RegCard1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pager_reg_card1 is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/pager_reg_card3_0".equals(tag)) {
            return new RegCard3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pager_reg_card3 is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/view_button1_0".equals(tag)) {
            return new ImageTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_button1 is invalid. Received: " + tag);
        }
        // view_button_box1 and view_button_box2 have separate classes, ButtonBox1BindingImpl and
        // ButtonBox1Binding2, so an edit to one box layout concerns only its own class.
        case  24: {
          if ("layout/view_button_box1_0".equals(tag)) {
            return new ButtonBox1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_button_box1 is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/view_button_box2_0".equals(tag)) {
            return new ButtonBox1Binding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_button_box2 is invalid. Received: " + tag);
        }
        // view_data1 is bound by FieldBox1Binding, while view_field_box1 further down is bound by
        // SearchFieldBinding. Class names and layout names do not line up across these two.
        case  26: {
          if ("layout/view_data1_0".equals(tag)) {
            return new FieldBox1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_data1 is invalid. Received: " + tag);
        }
        // view_data2 goes to TwoLabelBindingImpl and view_data2a to ViewData2Binding, so the class
        // named after data2 belongs to the "a" variant.
        case  27: {
          if ("layout/view_data2_0".equals(tag)) {
            return new TwoLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_data2 is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/view_data2a_0".equals(tag)) {
            return new ViewData2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_data2a is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/view_data3_0".equals(tag)) {
            return new ViewData3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_data3 is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/view_field_box1_0".equals(tag)) {
            return new SearchFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_field_box1 is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/view_header1_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_header1 is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/view_header2_0".equals(tag)) {
            return new HeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_header2 is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/view_separator_0".equals(tag)) {
            return new SeparatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_separator is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/waiting_indicator_0".equals(tag)) {
            return new WaitingIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for waiting_indicator is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from the table and for table values that have no case; null tells
    // the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for layouts bound over several root views. No layout here has a case in it, so after
   * the tag check it returns null for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Protects the views[0] access below; a null or empty array returns null before the table is
    // consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with an untagged first view throws;
      // everything else falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

   }
