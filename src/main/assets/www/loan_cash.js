/*
 * native-android.js for the loan pages (served by ViewClient from assets/www/loan_cash.js).
 * It gives the page window.HostApp. A call HostApp.name(args, callback) goes to the app through
 * prompt() with the JSON message {"method": name, "args": args, "callback": id}; JsCallJava answers
 * the prompt with {"code": 200|500, "result": ...}, and the method's result comes back later as
 * HostApp.callback(id, data, error): callback(data, "") on success, callback("", {msg: ...}) on failure.
 */
(function (window) {
    if (window.HostApp) {
        return;
    }

    var callbacks = {};
    var nextId = 1;

    function call(method, args, callback) {
        if (typeof args === 'function') {
            callback = args;
            args = null;
        }
        var id = -1;
        if (typeof callback === 'function') {
            id = nextId++;
            callbacks[id] = callback;
        }
        var message = JSON.stringify({method: method, args: args === undefined ? null : args, callback: id});
        var answer;
        try {
            answer = JSON.parse(window.prompt(message, ''));
        } catch (e) {
            answer = {code: 500, result: 'no answer from the app: ' + e};
        }
        if (!answer || answer.code !== 200) {
            delete callbacks[id];
            if (typeof callback === 'function') {
                callback('', {msg: answer ? String(answer.result) : 'no answer from the app'});
            }
            return null;
        }
        return answer.result;
    }

    window.HostApp = {
        getSystemInfo: function (args, callback) {
            return call('getSystemInfo', args, callback);
        },
        getLocation: function (args, callback) {
            return call('getLocation', args, callback);
        },
        camera: function (args, callback) {
            return call('camera', args, callback);
        },
        closeWebview: function (args, callback) {
            return call('closeWebview', args, callback);
        },
        callback: function (id) {
            var callback = callbacks[id];
            if (!callback) {
                return;
            }
            delete callbacks[id];
            callback.apply(window, Array.prototype.slice.call(arguments, 1));
        }
    };
})(window);
