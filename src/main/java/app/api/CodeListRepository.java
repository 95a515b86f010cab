/*
 * Loads one page of a code list, such as cities or countries, from the endpoint named by the
 * CodeListType's value, and returns the parsed items in a ServiceResult. Only seven list types are
 * accepted; any other type throws an Exception, which reaches the caller through sneakyThrow. For
 * accepted types, network and parse failures set the error flag instead, and the caller's UUID is
 * returned as the request code.
 */
package app.api;

import java.util.AbstractCollection;
import java.util.UUID;

import app.base.BaseJsonParser;
import app.codelist.CodeListItemConverter;
import app.codelist.CodeListType;
import app.education.EducationItemList;
import app.data.Account;
import app.data.FilterCondition;
import app.data.FilterList;
import app.dialogs.AppPreferences;
import app.net.HttpClient;
import app.net.QueryBuilder;
import app.net.RequestState;
import app.net.ServiceResult;
import model.base.ModelList;

import kotlin.jvm.internal.Intrinsics;

public final class CodeListRepository {
  public final ServiceResult fetchCodeList(CodeListType codeListType, int page, String searchText, UUID uuid) {
    try {
      Intrinsics.checkNotNullParameter(codeListType, "codeListType");
      ServiceResult result = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
      HttpClient client = new HttpClient();
      // Held as a plain collection so parsed items can be added with addAll. It becomes the result
      // data even when the request fails, and is then empty.
      AbstractCollection codeItems = new EducationItemList();

      CodeListType cityType = CodeListType.CodeListTypeCity;
      if (codeListType == cityType || codeListType == CodeListType.CodeListTypeSpec || codeListType == CodeListType.CodeListTypeAddressType || codeListType == CodeListType.CodeListTypeEmailType || codeListType == CodeListType.CodeListTypePhoneType || codeListType == CodeListType.CodeListTypeCountry || codeListType == CodeListType.CodeListTypeMessageCategory) {
        BaseJsonParser codeListItemConverter = new CodeListItemConverter();
        try {

          QueryBuilder builder = new QueryBuilder();

          builder.putInt("page", page);
          builder.putInt("per_page", 100);

          // A non-empty search adds a name LIKE filter; for example, "par" becomes "%par%", which
          // matches names containing it.
          if (searchText != null && searchText.length() != 0) {
            FilterList filters = new FilterList();
            filters.add(new FilterCondition("name", "LIKE", "%" + searchText + "%"));
            builder.addRawPart(filters.toString());
          }
          // Only cities are narrowed to id and name.
          if (codeListType == cityType) {
            builder.putString("fields[cities][]", "id,name");
          }

          Account session = AppPreferences.INSTANCE.getSession();
          Intrinsics.checkNotNull(session);
          String apiToken = session.getTokenType();
          Account session2 = AppPreferences.INSTANCE.getSession();
          Intrinsics.checkNotNull(session2);
          client.setAuthorizationHeader(apiToken + " " + session2.getAccessToken());
          RequestState state = client.get(AppPreferences.INSTANCE.getBaseUrl() + "api/v2/" + codeListType.getValue(), builder.toEncodedQueryString());
          result.setStatusCode(state.getCode());

          // Set after the status code and before the error checks, so every result that reaches
          // this line carries the caller's UUID.
          result.setRequestCode(uuid);

          if (state.isFlag()) {
            result.setError(true);
          } else {
            CharSequence label = state.getLabel();
            // A request that succeeds but has an empty or missing body still counts as an error.
            if (label == null || label.length() == 0) {
              result.setError(true);
            } else {
              // The raw body is kept as text as well as parsed.
              result.setDataText(state.getLabel());
              ModelList items = codeListItemConverter.parseList(state.getLabel(), "data");
              codeListItemConverter.applyPagination(result);
              codeItems.addAll(items);
            }
          }
          result.setData(codeItems);
        } catch (java.lang.Exception ignored) {
          result.setError(true);
        }
        return result;
      } else {
        throw new Exception("Unsupported code list " + codeListType.getValue());
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
