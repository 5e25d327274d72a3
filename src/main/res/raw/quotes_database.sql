CREATE TABLE categories (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL
);

CREATE TABLE quotes (
    id INTEGER PRIMARY KEY,
    category_id INTEGER REFERENCES categories (id),
    description TEXT NOT NULL,
    author TEXT NOT NULL,
    motivational INTEGER NOT NULL DEFAULT 0,
    favourite TEXT NOT NULL DEFAULT '0',
    read TEXT NOT NULL DEFAULT '0'
);

CREATE TABLE reminders (
    id INTEGER PRIMARY KEY,
    hour INTEGER NOT NULL,
    minute INTEGER NOT NULL,
    active INTEGER NOT NULL DEFAULT 1
);

INSERT INTO categories (id, name) VALUES (1, 'Life'), (2, 'Success'), (3, 'Friendship'), (4, 'Patience');

INSERT INTO quotes (id, category_id, description, author, motivational) VALUES
    (1, 1, 'Life is what happens while you are busy making other plans.', 'John Lennon', 0),
    (2, 1, 'In the middle of difficulty lies opportunity.', 'Albert Einstein', 1),
    (3, 1, 'The unexamined life is not worth living.', 'Socrates', 0),
    (4, 2, 'Success is not final, failure is not fatal: it is the <b>courage to continue</b> that counts.', 'Winston Churchill', 1),
    (5, 2, 'It always seems impossible until it is done.', 'Nelson Mandela', 1),
    (6, 2, 'The secret of getting ahead is getting started. The secret of getting started is breaking your complex overwhelming tasks into small manageable tasks, and starting on the first one.', 'Mark Twain', 1),
    (7, 3, 'A friend is someone who knows all about you and still loves you.', 'Elbert Hubbard', 0),
    (8, 3, 'Friendship is born at that moment when one person says to another: What! You too? I thought I was the only one.', 'C. S. Lewis', 0);

INSERT INTO reminders (id, hour, minute, active) VALUES (1, 9, 0, 1), (2, 21, 0, 0);
