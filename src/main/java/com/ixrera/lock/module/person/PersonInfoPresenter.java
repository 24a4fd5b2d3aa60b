/*
 * Keeps the globally cached person data in step with edits and sends the delete request for the
 * person the view shows. The view supplies the person and the session credentials, and the
 * presenter reports back through loading, message and clearSession calls.
 */
package com.ixrera.lock.module.person;

import app.api.home.PersonInfoRequest;
import app.data.GlobalParams;
import app.lock.menu3.MenuMarker;
import app.lock.menu3.PersonInfoView2;
import app.net.EmptyObserver;
import app.util.LogUtils;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class PersonInfoPresenter extends YMBasePresenter<PersonInfoView2> implements MenuMarker {

  public PersonInfoPresenter(PersonInfoView2 view) {
    super(view);
  }

  public void updatePersonInfo(final String newName, final String newAlias, final String newPhone) {
    // Both the viewed person and the logged-in person are read fresh on each call and compared by
    // id.
    Person person = view.getPerson();
    Person loginPerson = GlobalParams.getInstance().getPerson();
    // For the logged-in person, name, alias and phone are all written and the object is stored
    // back into GlobalParams.
    if (loginPerson.getPersonid() == person.getPersonid()) { // 登陆人
      loginPerson.setName(newName);
      loginPerson.setAlias(newAlias);
      loginPerson.setPrimaryPhone(newPhone);
      GlobalParams.getInstance().setPerson(loginPerson);
      return;
    }

    List<Person> list = GlobalParams.getInstance().getPersonList();
    // For anyone else, only alias and phone are copied to the first cached entry with the same id;
    // when no id matches, nothing changes.
    for (Person check : list) {
      if (check.getPersonid() == person.getPersonid()) {
        check.setAlias(newAlias);
        check.setPrimaryPhone(newPhone);
        GlobalParams.getInstance().setPersonList(list);
        return;
      }
    }
  }

  public void deletePerson() {
    final Person person = view.getPerson();
    if (person == null) {
      view.showMessageRes(R.string.data_error);
      return;
    }
    // Both callbacks below call hideLoading, so the loading indicator closes on success, on server
    // error and on failure.
    view.showLoading();

    // The numeric person id is sent as a string through the empty-string concatenation.
    PersonInfoRequest request = new PersonInfoRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), "" + person.getPersonid(), new EmptyObserver<ApiResponse>() {
      @Override
      public void onNext(ApiResponse response) {
        LogUtils.log("response=" + response);
        view.hideLoading();
        // Any return code other than Message.ok is mapped to a message by ErrorMessageMapper.
        if (response.getRet() == Message.ok) {
          view.showMessageRes(R.string.delete_success);

          List<Person> list = GlobalParams.getInstance().getPersonList();
          // The loop breaks right after removing the entry, so it never advances a list that was
          // changed under it, which would throw ConcurrentModificationException.
          for (Person check : list) {
            if (check.getPersonid() == person.getPersonid()) {
              list.remove(check);
              GlobalParams.getInstance().setPersonList(list);
              break;
            }
          }
          view.clearSession();
        } else {
          int messageRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
          view.showMessageRes(messageRes);
        }
      }

      @Override
      public void onError(Throwable e) {
        LogUtils.logThrowable(e);
        view.hideLoading();
        view.showMessageRes(R.string.request_error);
      }
    }, clearSession());
    request.execute();
  }
}
