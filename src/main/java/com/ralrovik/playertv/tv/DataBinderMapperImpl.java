/*
 * Maps layout resource ids and view tags to concrete binding objects, and maps small
 * binding-variable ids to their names. A view arrives in getDataBinder with its layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP turns that id into a local number from 1 to 51. The switch on that
 * number checks the root view's tag and builds the matching binding class. getLayoutId runs the
 * other way, from a tag string to a layout id, through InnerLayoutIdLookup. convertBrIdToString
 * reads InnerBrLookup. The static tables are filled once, when their class is initialised, and are
 * only read afterwards.
 */
package com.ralrovik.playertv.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.databinding.AcitivityLookHistoryBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivityAboutBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivityBigImgBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivityDeskBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivityLoginBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivityMainBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivityMineCollectBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivityPlayBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivityPlaybillDetailBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivitySearchBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivitySettingBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActivityVideoInfoBindingImpl;
import com.ralrovik.playertv.tv.databinding.ActvityMineChasingBindingImpl;
import com.ralrovik.playertv.tv.databinding.FragmentIndexChannelBindingImpl;
import com.ralrovik.playertv.tv.databinding.FragmentIndexChoiceBindingImpl;
import com.ralrovik.playertv.tv.databinding.FragmentIndexDramaBindingImpl;
import com.ralrovik.playertv.tv.databinding.FragmentIndexFilmBindingImpl;
import com.ralrovik.playertv.tv.databinding.FragmentIndexMineBindingImpl;
import com.ralrovik.playertv.tv.databinding.FragmentSearchResultBindingImpl;
import com.ralrovik.playertv.tv.databinding.IndexChannelCategoryPlaybillBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemChannelBannerBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemChannelBannerImgBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemCollectBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemDeskAppBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemFooterBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemGuessSearchBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemHotSearchBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemImgBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemIndexChannelCategoryBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemIndexChannelCategoryListBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemIndexChannelCategoryVideoBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemIndexChannelPlaybillBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemKeywordBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemLookHitoryBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemMainMenuBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemMineChasingBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemMineHistoryBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemMineMoreBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemNumberOfEpisodesBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemRecyclerBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemSearchResultBindingImpl;
import com.ralrovik.playertv.tv.databinding.ItemVideoPerformerBindingImpl;
import com.ralrovik.playertv.tv.databinding.LayoutDeskAppBindingImpl;
import com.ralrovik.playertv.tv.databinding.LayoutGuessSearchBindingImpl;
import com.ralrovik.playertv.tv.databinding.LayoutPlayerControllerBindingImpl;
import com.ralrovik.playertv.tv.databinding.LayoutPosterSearchBindingImpl;
import com.ralrovik.playertv.tv.databinding.LayoutPosterVideoBindingImpl;
import com.ralrovik.playertv.tv.databinding.LayoutPosterViewBindingImpl;
import com.ralrovik.playertv.tv.databinding.LayoutSearchKeywordBindingImpl;
import com.ralrovik.playertv.tv.databinding.LayoutSearchResultBindingImpl;
import com.ralrovik.playertv.tv.databinding.SearchResultListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Supplies the lookups that a DataBinderMapper must answer for this package's 51 bound layouts.
 * Five places must stay in step for every layout: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, the tag literal inside that case, and
 * an entry in InnerLayoutIdLookup. If a layout is missing from the first table, getDataBinder
 * returns null for it. If its tag literal differs from the InnerLayoutIdLookup key, getLayoutId
 * and getDataBinder disagree about that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. The value 0 therefore has to stay free to mean "unknown layout". Every constant must
   * be unique and positive. A reused number would send two layouts to the same switch case. A
   * number of 0 or less would make the layout look unknown.
   */
  private static final int LAYOUT_ACITIVITYLOOKHISTORY = 1;

  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYBIGIMG = 3;

  private static final int LAYOUT_ACTIVITYDESK = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMINECOLLECT = 7;

  private static final int LAYOUT_ACTIVITYPLAY = 8;

  private static final int LAYOUT_ACTIVITYPLAYBILLDETAIL = 9;

  /**
   * The numbers are only used inside this class, as switch labels and as values in
   * INTERNAL_LAYOUT_ID_LOOKUP. They can be renumbered freely as long as the constant, the put and
   * the case change together.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYVIDEOINFO = 12;

  private static final int LAYOUT_ACTVITYMINECHASING = 13;

  private static final int LAYOUT_FRAGMENTINDEXCHANNEL = 14;

  private static final int LAYOUT_FRAGMENTINDEXCHOICE = 15;

  private static final int LAYOUT_FRAGMENTINDEXDRAMA = 16;

  private static final int LAYOUT_FRAGMENTINDEXFILM = 17;

  private static final int LAYOUT_FRAGMENTINDEXMINE = 18;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 19;

  private static final int LAYOUT_INDEXCHANNELCATEGORYPLAYBILL = 20;

  private static final int LAYOUT_ITEMCHANNELBANNER = 21;

  private static final int LAYOUT_ITEMCHANNELBANNERIMG = 22;

  private static final int LAYOUT_ITEMCOLLECT = 23;

  private static final int LAYOUT_ITEMDESKAPP = 24;

  private static final int LAYOUT_ITEMFOOTER = 25;

  private static final int LAYOUT_ITEMGUESSSEARCH = 26;

  private static final int LAYOUT_ITEMHOTSEARCH = 27;

  private static final int LAYOUT_ITEMIMG = 28;

  private static final int LAYOUT_ITEMINDEXCHANNELCATEGORY = 29;

  private static final int LAYOUT_ITEMINDEXCHANNELCATEGORYLIST = 30;

  private static final int LAYOUT_ITEMINDEXCHANNELCATEGORYVIDEO = 31;

  private static final int LAYOUT_ITEMINDEXCHANNELPLAYBILL = 32;

  private static final int LAYOUT_ITEMKEYWORD = 33;

  private static final int LAYOUT_ITEMLOOKHITORY = 34;

  private static final int LAYOUT_ITEMMAINMENU = 35;

  private static final int LAYOUT_ITEMMINECHASING = 36;

  private static final int LAYOUT_ITEMMINEHISTORY = 37;

  private static final int LAYOUT_ITEMMINEMORE = 38;

  private static final int LAYOUT_ITEMNUMBEROFEPISODES = 39;

  private static final int LAYOUT_ITEMRECYCLER = 40;

  private static final int LAYOUT_ITEMSEARCHRESULT = 41;

  private static final int LAYOUT_ITEMVIDEOPERFORMER = 42;

  private static final int LAYOUT_LAYOUTDESKAPP = 43;

  private static final int LAYOUT_LAYOUTGUESSSEARCH = 44;

  private static final int LAYOUT_LAYOUTPLAYERCONTROLLER = 45;

  private static final int LAYOUT_LAYOUTPOSTERSEARCH = 46;

  private static final int LAYOUT_LAYOUTPOSTERVIDEO = 47;

  private static final int LAYOUT_LAYOUTPOSTERVIEW = 48;

  private static final int LAYOUT_LAYOUTSEARCHKEYWORD = 49;

  private static final int LAYOUT_LAYOUTSEARCHRESULT = 50;

  /**
   * The highest local number is 51, which equals the number of layouts registered below, so the
   * numbers run from 1 to 51 with no gaps.
   */
  private static final int LAYOUT_SEARCHRESULTLIST = 51;

  /**
   * Keyed by the R.layout resource id, with the local LAYOUT_ number as value. The constructor
   * argument 51 is only an initial capacity and matches the number of puts in the static block.
   * Resource ids are not sequential small numbers, so the table cannot be indexed directly. A
   * sparse array keyed by resource id is used instead, and the switch then runs on compact local
   * numbers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Filled once, when the class is initialised, before any getDataBinder call can read it. Each
    // line pairs one layout resource with its local number. A layout that needs binding must
    // appear here, or getDataBinder will skip it and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_look_history, LAYOUT_ACITIVITYLOOKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_img, LAYOUT_ACTIVITYBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_desk, LAYOUT_ACTIVITYDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_collect, LAYOUT_ACTIVITYMINECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playbill_detail, LAYOUT_ACTIVITYPLAYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_info, LAYOUT_ACTIVITYVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_mine_chasing, LAYOUT_ACTVITYMINECHASING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_channel, LAYOUT_FRAGMENTINDEXCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_choice, LAYOUT_FRAGMENTINDEXCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_drama, LAYOUT_FRAGMENTINDEXDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_film, LAYOUT_FRAGMENTINDEXFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_mine, LAYOUT_FRAGMENTINDEXMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_channel_category_playbill, LAYOUT_INDEXCHANNELCATEGORYPLAYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_banner, LAYOUT_ITEMCHANNELBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_banner_img, LAYOUT_ITEMCHANNELBANNERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_desk_app, LAYOUT_ITEMDESKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guess_search, LAYOUT_ITEMGUESSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_channel_category, LAYOUT_ITEMINDEXCHANNELCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_channel_category_list, LAYOUT_ITEMINDEXCHANNELCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_channel_category_video, LAYOUT_ITEMINDEXCHANNELCATEGORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_channel_playbill, LAYOUT_ITEMINDEXCHANNELPLAYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyword, LAYOUT_ITEMKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_look_hitory, LAYOUT_ITEMLOOKHITORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_chasing, LAYOUT_ITEMMINECHASING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_history, LAYOUT_ITEMMINEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_more, LAYOUT_ITEMMINEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number_of_episodes, LAYOUT_ITEMNUMBEROFEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler, LAYOUT_ITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_performer, LAYOUT_ITEMVIDEOPERFORMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_desk_app, LAYOUT_LAYOUTDESKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guess_search, LAYOUT_LAYOUTGUESSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_controller, LAYOUT_LAYOUTPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_poster_search, LAYOUT_LAYOUTPOSTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_poster_video, LAYOUT_LAYOUTPOSTERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_poster_view, LAYOUT_LAYOUTPOSTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_keyword, LAYOUT_LAYOUTSEARCHKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_result, LAYOUT_LAYOUTSEARCHRESULT);
    // The last entry registers the 51st layout. The count of puts here must match the number of
    // switch cases and InnerLayoutIdLookup entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_list, LAYOUT_SEARCHRESULTLIST);
  }

  /**
   * Builds the binding for a layout with a single root view. The result is null when layoutId is
   * not registered. The method throws when the layout is registered but the root view's tag is
   * missing or is not the expected string. The component argument is passed through unchanged to
   * the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id, such as a layout with no data binding, comes back as 0 here. For
    // example, R.layout.activity_play yields 8.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go on to the tag check. For any other id, view is never read, so
    // even a null view gives a plain null result instead of an exception.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout that was inflated. Checking it catches a view handed
      // in together with the wrong layout id.
      final Object tag = view.getTag();
      // A null tag on a registered layout is treated as a hard error, not as an unknown layout, so
      // the caller gets an exception instead of a null binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws, so no case falls through into the
      // next. Local numbers outside 1 to 51 match no case and reach the final return null.
      switch(localizedLayoutId) {
        // Case pattern, repeated for every layout. The tag must equal "layout/", then the layout
        // name, then "_0". The string comparison is called on the literal, so a tag that is not a
        // String simply fails the match instead of throwing a cast error.
        case  LAYOUT_ACITIVITYLOOKHISTORY: {
          // Only the "_0" form of the tag is accepted. A tag naming the same layout with any other
          // suffix, or naming a different layout, falls through to the exception below.
          if ("layout/acitivity_look_history_0".equals(tag)) {
            return new AcitivityLookHistoryBindingImpl(component, view);
          }
          // The message includes the received tag. For example, passing
          // R.layout.acitivity_look_history with a view tagged "layout/activity_main_0" reports
          // that main tag, which shows which layout the view really came from.
          throw new IllegalArgumentException("The tag for acitivity_look_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGIMG: {
          if ("layout/activity_big_img_0".equals(tag)) {
            return new ActivityBigImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESK: {
          if ("layout/activity_desk_0".equals(tag)) {
            return new ActivityDeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_desk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Traced example: layoutId R.layout.activity_main maps to 6 in the lookup. The view's tag
        // "layout/activity_main_0" matches, and an ActivityMainBindingImpl is built over that
        // view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECOLLECT: {
          if ("layout/activity_mine_collect_0".equals(tag)) {
            return new ActivityMineCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYBILLDETAIL: {
          if ("layout/activity_playbill_detail_0".equals(tag)) {
            return new ActivityPlaybillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playbill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOINFO: {
          if ("layout/activity_video_info_0".equals(tag)) {
            return new ActivityVideoInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_info is invalid. Received: " + tag);
        }
        // Each literal must match the key stored for the same layout in InnerLayoutIdLookup,
        // letter for letter, including unusual spellings in the layout names. Otherwise a tag that
        // getLayoutId accepts would be rejected here.
        case  LAYOUT_ACTVITYMINECHASING: {
          if ("layout/actvity_mine_chasing_0".equals(tag)) {
            return new ActvityMineChasingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvity_mine_chasing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEXCHANNEL: {
          if ("layout/fragment_index_channel_0".equals(tag)) {
            return new FragmentIndexChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEXCHOICE: {
          if ("layout/fragment_index_choice_0".equals(tag)) {
            return new FragmentIndexChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEXDRAMA: {
          if ("layout/fragment_index_drama_0".equals(tag)) {
            return new FragmentIndexDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEXFILM: {
          if ("layout/fragment_index_film_0".equals(tag)) {
            return new FragmentIndexFilmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_film is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEXMINE: {
          if ("layout/fragment_index_mine_0".equals(tag)) {
            return new FragmentIndexMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEXCHANNELCATEGORYPLAYBILL: {
          if ("layout/index_channel_category_playbill_0".equals(tag)) {
            return new IndexChannelCategoryPlaybillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_channel_category_playbill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELBANNER: {
          if ("layout/item_channel_banner_0".equals(tag)) {
            return new ItemChannelBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELBANNERIMG: {
          if ("layout/item_channel_banner_img_0".equals(tag)) {
            return new ItemChannelBannerImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_banner_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECT: {
          if ("layout/item_collect_0".equals(tag)) {
            return new ItemCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESKAPP: {
          if ("layout/item_desk_app_0".equals(tag)) {
            return new ItemDeskAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_desk_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTER: {
          if ("layout/item_footer_0".equals(tag)) {
            return new ItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESSSEARCH: {
          if ("layout/item_guess_search_0".equals(tag)) {
            return new ItemGuessSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guess_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSEARCH: {
          if ("layout/item_hot_search_0".equals(tag)) {
            return new ItemHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMG: {
          if ("layout/item_img_0".equals(tag)) {
            return new ItemImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXCHANNELCATEGORY: {
          if ("layout/item_index_channel_category_0".equals(tag)) {
            return new ItemIndexChannelCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_channel_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXCHANNELCATEGORYLIST: {
          if ("layout/item_index_channel_category_list_0".equals(tag)) {
            return new ItemIndexChannelCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_channel_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXCHANNELCATEGORYVIDEO: {
          if ("layout/item_index_channel_category_video_0".equals(tag)) {
            return new ItemIndexChannelCategoryVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_channel_category_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXCHANNELPLAYBILL: {
          if ("layout/item_index_channel_playbill_0".equals(tag)) {
            return new ItemIndexChannelPlaybillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_channel_playbill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYWORD: {
          if ("layout/item_keyword_0".equals(tag)) {
            return new ItemKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyword is invalid. Received: " + tag);
        }
        // The binding class, the tag literal and the message all use the layout name exactly as it
        // is written in the resources. Renaming the layout file means changing all three, plus the
        // entries in both lookup tables.
        case  LAYOUT_ITEMLOOKHITORY: {
          if ("layout/item_look_hitory_0".equals(tag)) {
            return new ItemLookHitoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look_hitory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENU: {
          if ("layout/item_main_menu_0".equals(tag)) {
            return new ItemMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINECHASING: {
          if ("layout/item_mine_chasing_0".equals(tag)) {
            return new ItemMineChasingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_chasing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEHISTORY: {
          if ("layout/item_mine_history_0".equals(tag)) {
            return new ItemMineHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEMORE: {
          if ("layout/item_mine_more_0".equals(tag)) {
            return new ItemMineMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMBEROFEPISODES: {
          if ("layout/item_number_of_episodes_0".equals(tag)) {
            return new ItemNumberOfEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number_of_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLER: {
          if ("layout/item_recycler_0".equals(tag)) {
            return new ItemRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPERFORMER: {
          if ("layout/item_video_performer_0".equals(tag)) {
            return new ItemVideoPerformerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_performer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDESKAPP: {
          if ("layout/layout_desk_app_0".equals(tag)) {
            return new LayoutDeskAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_desk_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUESSSEARCH: {
          if ("layout/layout_guess_search_0".equals(tag)) {
            return new LayoutGuessSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guess_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYERCONTROLLER: {
          if ("layout/layout_player_controller_0".equals(tag)) {
            return new LayoutPlayerControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTERSEARCH: {
          if ("layout/layout_poster_search_0".equals(tag)) {
            return new LayoutPosterSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_poster_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTERVIDEO: {
          if ("layout/layout_poster_video_0".equals(tag)) {
            return new LayoutPosterVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_poster_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTERVIEW: {
          if ("layout/layout_poster_view_0".equals(tag)) {
            return new LayoutPosterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_poster_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHKEYWORD: {
          if ("layout/layout_search_keyword_0".equals(tag)) {
            return new LayoutSearchKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHRESULT: {
          if ("layout/layout_search_result_0".equals(tag)) {
            return new LayoutSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_result is invalid. Received: " + tag);
        }
        // The last case covers local number 51, the highest value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_SEARCHRESULTLIST: {
          if ("layout/search_result_list_0".equals(tag)) {
            return new SearchResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered. In that case no tag check runs and no
    // binding is created.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. Null or empty input returns null before
   * any lookup. For a registered layout, the first view must carry a tag or the method throws.
   * Apart from that exception, every path in this method returns null, so it never builds a
   * binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so a null or empty array cannot cause an index or
    // null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same zero-means-absent convention as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected. The remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached after a successful tag check as well, because no switch follows. Callers always
    // receive null from this method when it does not throw.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It turns a tag such as "layout/item_keyword_0" into
   * R.layout.item_keyword. Passing that id back into getDataBinder maps it to local number 33 and
   * expects the same tag. The result 0 means "no such layout", matching the convention of the
   * sparse lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled here because looking up a null key would otherwise go to the HashMap, and the code
    // chooses to answer 0 directly.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers initialisation of InnerLayoutIdLookup under the normal Java
    // class-initialisation rules. Its 51 entries are therefore built on first use, not when this
    // mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag, such as one with a suffix other than "_0", gives null from the map. That null
    // is turned into 0 before unboxing, so the method never throws on an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name using InnerBrLookup. Ids 0 to 7 are mapped, so
   * for example 3 gives "entry" and 7 gives "vm". Any other id gives null, because SparseArray.get
   * returns null for a missing key. The result is passed on unchanged, so callers must handle
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies other mappers to use alongside this one. The list always holds exactly one new
   * instance of the base-adapters mapper from the data binding library. A fresh list and a fresh
   * mapper are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl, and a plain reference would resolve to this class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id names. It is a separate nested class so that its table is built
   * only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight ids, 0 through 7, put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 carries the name "_all". The other entries follow in alphabetical order of name, with
      // ids 1 to 7. Adding a variable means giving it the next free id and keeping the ids in
      // agreement with the binding classes that use them.
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "data");
      sKeys.put(3, "entry");
      sKeys.put(4, "info");
      sKeys.put(5, "str");
      sKeys.put(6, "view");
      // The highest mapped id is 7. convertBrIdToString returns null for 8 and above, and for any
      // negative id.
      sKeys.put(7, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Being a nested static class, it is
   * initialised only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings. Values are boxed R.layout ids, which is why getLayoutId has to
     * check for null before unboxing. The capacity argument is only a starting size hint, and the
     * map grows as needed for its 51 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key here is the same literal that the matching switch case in getDataBinder compares
      // against. A change to one must be copied to the other, or getLayoutId and getDataBinder
      // will disagree about that layout.
      sKeys.put("layout/acitivity_look_history_0", R.layout.acitivity_look_history);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_big_img_0", R.layout.activity_big_img);
      sKeys.put("layout/activity_desk_0", R.layout.activity_desk);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_collect_0", R.layout.activity_mine_collect);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_playbill_detail_0", R.layout.activity_playbill_detail);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_video_info_0", R.layout.activity_video_info);
      sKeys.put("layout/actvity_mine_chasing_0", R.layout.actvity_mine_chasing);
      sKeys.put("layout/fragment_index_channel_0", R.layout.fragment_index_channel);
      sKeys.put("layout/fragment_index_choice_0", R.layout.fragment_index_choice);
      sKeys.put("layout/fragment_index_drama_0", R.layout.fragment_index_drama);
      sKeys.put("layout/fragment_index_film_0", R.layout.fragment_index_film);
      sKeys.put("layout/fragment_index_mine_0", R.layout.fragment_index_mine);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/index_channel_category_playbill_0", R.layout.index_channel_category_playbill);
      sKeys.put("layout/item_channel_banner_0", R.layout.item_channel_banner);
      sKeys.put("layout/item_channel_banner_img_0", R.layout.item_channel_banner_img);
      sKeys.put("layout/item_collect_0", R.layout.item_collect);
      sKeys.put("layout/item_desk_app_0", R.layout.item_desk_app);
      sKeys.put("layout/item_footer_0", R.layout.item_footer);
      sKeys.put("layout/item_guess_search_0", R.layout.item_guess_search);
      sKeys.put("layout/item_hot_search_0", R.layout.item_hot_search);
      sKeys.put("layout/item_img_0", R.layout.item_img);
      sKeys.put("layout/item_index_channel_category_0", R.layout.item_index_channel_category);
      sKeys.put("layout/item_index_channel_category_list_0", R.layout.item_index_channel_category_list);
      sKeys.put("layout/item_index_channel_category_video_0", R.layout.item_index_channel_category_video);
      sKeys.put("layout/item_index_channel_playbill_0", R.layout.item_index_channel_playbill);
      sKeys.put("layout/item_keyword_0", R.layout.item_keyword);
      sKeys.put("layout/item_look_hitory_0", R.layout.item_look_hitory);
      sKeys.put("layout/item_main_menu_0", R.layout.item_main_menu);
      sKeys.put("layout/item_mine_chasing_0", R.layout.item_mine_chasing);
      sKeys.put("layout/item_mine_history_0", R.layout.item_mine_history);
      sKeys.put("layout/item_mine_more_0", R.layout.item_mine_more);
      sKeys.put("layout/item_number_of_episodes_0", R.layout.item_number_of_episodes);
      sKeys.put("layout/item_recycler_0", R.layout.item_recycler);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_video_performer_0", R.layout.item_video_performer);
      sKeys.put("layout/layout_desk_app_0", R.layout.layout_desk_app);
      sKeys.put("layout/layout_guess_search_0", R.layout.layout_guess_search);
      sKeys.put("layout/layout_player_controller_0", R.layout.layout_player_controller);
      sKeys.put("layout/layout_poster_search_0", R.layout.layout_poster_search);
      sKeys.put("layout/layout_poster_video_0", R.layout.layout_poster_video);
      sKeys.put("layout/layout_poster_view_0", R.layout.layout_poster_view);
      sKeys.put("layout/layout_search_keyword_0", R.layout.layout_search_keyword);
      sKeys.put("layout/layout_search_result_0", R.layout.layout_search_result);
      // This is the 51st entry, which brings this table level with the 51 layouts in
      // INTERNAL_LAYOUT_ID_LOOKUP and the 51 switch cases.
      sKeys.put("layout/search_result_list_0", R.layout.search_result_list);
    }
  }
}
