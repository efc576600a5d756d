document.addEventListener('dblclick', function () {
    var word = String(window.getSelection()).trim();
    if (word && window.AndroidJsInterface) {
        AndroidJsInterface.playWord(word);
    }
});
