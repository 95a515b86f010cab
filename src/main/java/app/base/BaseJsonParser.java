/*
 * Turns JSON text or objects into models and model lists, and models back into JSON text, leaving
 * the mapping of each item to subclasses through parseItemObject and getJsonObject. Each entry
 * point walks a chain of object keys (startPaths) down from the root to the object or array to
 * parse, and list parsing then maps each array element through parseItemObject. When a list is
 * parsed with a non-empty path, pagination figures are read from the root's meta.pagination into
 * fields. applyPagination later copies them onto a ServiceResult, so it belongs after the list
 * parse it describes.
 */
package app.base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.base.ModelList;
import model.base.ObservableModel;

import app.net.ServiceResult;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseJsonParser {

  /**
   * Pagination figures from the last list parse, held by the parser instance across calls; each
   * starts at zero and keeps its earlier value when a response lacks that key.
   */
  private int count;
  private int perPage;
  private int total;
  private int totalPages;
  private int currentPage;

  /**
   * Reads root.meta.pagination; a missing meta or pagination key leaves all five fields untouched.
   * A present key whose value is not numeric sets its field to 0 through optInt, while a meta or
   * pagination value that is not an object makes getJSONObject throw JSONException.
   */
  private final void parsePagination(JSONObject jsonObject) throws JSONException {
    if (jsonObject != null) {
      JSONObject jsonMeta = null;
      if (jsonObject.has("meta")) {
        jsonMeta = jsonObject.getJSONObject("meta");
      }

      if (jsonMeta != null) {
        JSONObject jsonPagination = null;
        if (jsonMeta.has("pagination")) {
          jsonPagination = jsonMeta.getJSONObject("pagination");
        }

        if (jsonPagination != null) {
          if (jsonPagination.has("count")) {
            count = jsonPagination.optInt("count");
          }

          if (jsonPagination.has("per_page")) {
            perPage = jsonPagination.optInt("per_page");
          }

          if (jsonPagination.has("total")) {
            total = jsonPagination.optInt("total");
          }

          if (jsonPagination.has("total_pages")) {
            totalPages = jsonPagination.optInt("total_pages");
          }

          if (jsonPagination.has("current_page")) {
            currentPage = jsonPagination.optInt("current_page");
          }
        }
      }
    }

  }

  /**
   * Copies the stored pagination onto result; perPage goes to setResultCountPage.
   */
  public final void applyPagination(ServiceResult result) {
    Intrinsics.checkNotNullParameter(result, "result");
    result.setCount(count);
    result.setResultCountPage(perPage);
    result.setTotal(total);
    result.setTotalPages(totalPages);
    result.setCurrentPage(currentPage);
  }

  /**
   * Returns null for null or empty json, or when any key in startPaths is absent; once the walk
   * hits a missing key, parseObject stays null for the remaining keys. With no startPaths the root
   * object itself is parsed. Example: startPaths ("data", "user") on {"data":{"user":{...}}}
   * parses the inner user object. Malformed JSON surfaces as a JSONException rethrown through
   * sneakyThrow, although the method declares none.
   */
  public ObservableModel parseItem(String json, String... startPaths) {
    try {
      Intrinsics.checkNotNullParameter(startPaths, "startPaths");
      if (json == null || json.length() == 0) {
        return null;
      }

      JSONObject jsonObject = new JSONObject(json);
      JSONObject parseObject = jsonObject;

      for (int i = 0; i < startPaths.length; ++i) {
        String startPath = startPaths[i];
        if (parseObject != null && parseObject.has(startPath)) {
          parseObject = parseObject.getJSONObject(startPath);
        } else {
          parseObject = null;
        }
      }

      return parseObject != null ? this.parseItemObject(parseObject) : null;
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Maps one JSON object to a model; returning null makes parseArray drop that element.
   */
  public abstract ObservableModel parseItemObject(JSONObject jsonObject) throws JSONException;


  /**
   * Unlike parseItem, the last key is read with getJSONObject without a has check, so a missing
   * last key throws JSONException, while a missing intermediate key only nulls jsonObject and
   * yields null. An empty startPaths returns null rather than parsing jsonObject itself.
   */
  public ObservableModel parseItemAt(JSONObject jsonObject, String... startPaths) throws JSONException {
    Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
    Intrinsics.checkNotNullParameter(startPaths, "startPaths");
    JSONObject parseObject = null;
    if (startPaths.length != 0)
    {
      for (int i = 0; i < startPaths.length; i++) {
        String startPath = startPaths[i];
        int j = i + 1;
        if (jsonObject != null && j == startPaths.length) {
          parseObject = jsonObject.getJSONObject(startPath);
        } else if (jsonObject != null && jsonObject.has(startPath)) {
          jsonObject = jsonObject.getJSONObject(startPath);
        } else {
          jsonObject = null;
        }
      }
    }
    return parseObject != null ? parseItemObject(parseObject) : null;
  }

  /**
   * With no startPaths, json must be a top-level array and no pagination is read. Otherwise the
   * root object's pagination is stored and the last key is read with optJSONArray, so a missing or
   * non-array value yields an empty ModelList instead of throwing. Example: startPaths ("data") on
   * {"meta":{...},"data":[...]} parses the data array.
   */
  public ModelList parseList(String json, String... startPaths) throws JSONException {
    Intrinsics.checkNotNullParameter(startPaths, "startPaths");
    JSONArray parseArray;
    if (startPaths.length != 0) {
      JSONObject jsonObject = new JSONObject(json);
      this.parsePagination(jsonObject);
      JSONObject parseObject = jsonObject;
      parseArray = null;

      for (int i = 0; i < startPaths.length; i++) {
        String startPath = startPaths[i];
        int j = i + 1;
        if (parseObject != null && j == startPaths.length) {
          parseArray = parseObject.optJSONArray(startPath);
        } else if (parseObject != null && parseObject.has(startPath)) {
          parseObject = parseObject.getJSONObject(startPath);
        } else {
          parseObject = null;
        }
      }
    } else {
      parseArray = new JSONArray(json);
    }

    return parseArray == null
      ? new ModelList()
      : this.parseArray(parseArray);
  }

  /**
   * Every element must be an object, because getJSONObject throws JSONException on any other
   * element type. Null results from parseItemObject are skipped, so the list can be shorter than
   * the array.
   */
  public ModelList parseArray(JSONArray jsonArray) throws JSONException {
    Intrinsics.checkNotNullParameter(jsonArray, "array");
    ModelList resultList = new ModelList();
    int l = jsonArray.length();

    for (int i = 0; i < l; ++i) {
      JSONObject itemObject = jsonArray.getJSONObject(i);
      Intrinsics.checkNotNullExpressionValue(itemObject, "array.getJSONObject(i)");
      ObservableModel item = this.parseItemObject(itemObject);
      if (item != null) {
        resultList.add(item);
      }
    }

    return resultList;
  }

  /**
   * Same walk as parseList but over an already-parsed object; an empty startPaths returns an empty
   * list and reads no pagination.
   */
  public ModelList parseListAt(JSONObject jsonObject, String... startPaths) throws JSONException {
    Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
    Intrinsics.checkNotNullParameter(startPaths, "startPaths");
    JSONArray parseArray = null;
    if (startPaths.length != 0)
    {
      this.parsePagination(jsonObject);
      parseArray = null;

      int i = 0;

      for (int l = startPaths.length; i < l; ++i) {
        String startPath = startPaths[i];
        int j = i + 1;
        if (jsonObject != null && j == startPaths.length) {
          parseArray = jsonObject.optJSONArray(startPath);
        } else if (jsonObject != null && jsonObject.has(startPath)) {
          jsonObject = jsonObject.getJSONObject(startPath);
        } else {
          jsonObject = null;
        }
      }
    }

    return parseArray == null
      ? new ModelList()
      : this.parseArray(parseArray);
  }

  /**
   * Serializes through the subclass's getJsonObject.
   */
  public String toJson(ObservableModel item) {
    Intrinsics.checkNotNullParameter(item, "item");
    String string = this.getJsonObject(item).toString();
    Intrinsics.checkNotNullExpressionValue(string, "getJsonObject(item).toString()");
    return string;
  }

  public abstract JSONObject getJsonObject(ObservableModel item);

  /**
   * Walks path from jsonObject, then reads valueElement with optString. Returns null if any path
   * key is missing; an absent valueElement in an existing object gives optString's default. With
   * an empty path the value is read from jsonObject itself.
   */
  public final String optStringAt(JSONObject jsonObject, String valueElement, String... path) throws JSONException {
    Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
    Intrinsics.checkNotNullParameter(valueElement, "valueElement");
    Intrinsics.checkNotNullParameter(path, "path");
    JSONObject current = jsonObject;
    String[] elements = path;
    int i = 0;
    int length = path.length;

    String result;
    for (result = null; i < length; ++i) {
      String pathElement = elements[i];
      if (current != null && current.has(pathElement)) {
        current = current.getJSONObject(pathElement);
      } else {
        current = null;
      }
    }

    String returnVal = null;
    if (current != null) {
      returnVal = current.optString(valueElement);
    }

    result = returnVal;
    return result;
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
