/*
 * Base view model that turns server responses into listener callbacks. onSuccess sends responses
 * whose code equals ConstantResCode.SUCCESS to onChangedData, tagged with the response's TAG, and
 * every other code to showError with the code and message; onSysError sends exception code and
 * message to showError.
 */
package com.ralrovik.playertv.tv.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.ConstantResCode;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

public abstract class BaseModel extends AndroidViewModel{

    /**
     * Must be non-null before onSuccess or onSysError is called, as both dereference it directly.
     */
    public ModelChangeListener listener;

    public BaseModel(Application application, ModelChangeListener listener) {
        super(application);
        this.listener = listener;
    }

    /**
     * A response that arrived but carries a non-success code is still reported through showError,
     * not onChangedData.
     */
    protected void onSuccess(BaseResponseModel response){
        if (response.getCode() == ConstantResCode.SUCCESS){
            listener.onChangedData(response.getTAG(),response);
        }else{
            listener.showError(response.getCode(),response.getMsg());
        }
    }

    protected  void onSysError(CException exception){
        listener.showError(exception.getCode(),exception.getMessage());
    }

}
