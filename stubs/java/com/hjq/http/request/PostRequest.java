// Stand-in for com.hjq.http (EasyHttp), not served by any registry: a POST request (form, or multipart with files).
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected void fillRequest(Request.Builder builder, HttpUrl url, HttpParams params) {
        RequestBody body;
        // The body is always a form or multipart here, unlike EasyHttp, where a request can ask
        // for a JSON body through its body type.
        if (params.isMultipart()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType type = MediaType.parse(mime != null ? mime : "application/octet-stream");
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, type));
                } else {
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(value));
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        builder.url(url).post(body);
    }
}
